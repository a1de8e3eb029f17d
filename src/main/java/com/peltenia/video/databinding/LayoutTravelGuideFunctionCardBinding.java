/*
 * Binds the travel-guide function card. Its ShapeLinearLayout root also fills the
 * shapeLlgContainer field, and bind finds three LinearLayout sections and a HomeQuestionCard under
 * it by id. Together, inflate and bind either return a binding with every field set or throw a
 * NullPointerException naming the first id not found.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeQuestionCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/** 旅途指南整个卡片 */
public final class LayoutTravelGuideFunctionCardBinding implements ViewBinding {
  /**
   * Once bind has run, this holds the same object as shapeLlgContainer.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout guideTicketReminder;

  @NonNull
  public final LinearLayout guideTicketSalesTime;

  @NonNull
  public final LinearLayout guideTravelNotes;

  @NonNull
  public final HomeQuestionCard homeQuestionCard;

  @NonNull
  public final ShapeLinearLayout shapeLlgContainer;

  private LayoutTravelGuideFunctionCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout guideTicketReminder, @NonNull LinearLayout guideTicketSalesTime,
      @NonNull LinearLayout guideTravelNotes, @NonNull HomeQuestionCard homeQuestionCard,
      @NonNull ShapeLinearLayout shapeLlgContainer) {
    this.rootView = rootView;
    this.guideTicketReminder = guideTicketReminder;
    this.guideTicketSalesTime = guideTicketSalesTime;
    this.guideTravelNotes = guideTravelNotes;
    this.homeQuestionCard = homeQuestionCard;
    this.shapeLlgContainer = shapeLlgContainer;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelGuideFunctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelGuideFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_travel_guide_function_card, parent, false);
    // When attaching, the card is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelGuideFunctionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. If guide_ticket_reminder and home_question_card are both
      // absent, the exception names guide_ticket_reminder, because the block is left at the first
      // null.
      id = R.id.guide_ticket_reminder;
      LinearLayout guideTicketReminder = rootView.findViewById(id);
      if (guideTicketReminder == null) {
        break missingId;
      }

      id = R.id.guide_ticket_sales_time;
      LinearLayout guideTicketSalesTime = rootView.findViewById(id);
      if (guideTicketSalesTime == null) {
        break missingId;
      }

      id = R.id.guide_travel_notes;
      LinearLayout guideTravelNotes = rootView.findViewById(id);
      if (guideTravelNotes == null) {
        break missingId;
      }

      // The generic result of findViewById is assigned to HomeQuestionCard. A view with this id
      // but of another type therefore fails with ClassCastException, not the missing-id
      // NullPointerException.
      id = R.id.home_question_card;
      HomeQuestionCard homeQuestionCard = rootView.findViewById(id);
      if (homeQuestionCard == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, so no id check guards it. A root
      // of another type fails at this cast.
      ShapeLinearLayout shapeLlgContainer = (ShapeLinearLayout) rootView;

      return new LayoutTravelGuideFunctionCardBinding((ShapeLinearLayout) rootView,
          guideTicketReminder, guideTicketSalesTime, guideTravelNotes, homeQuestionCard,
          shapeLlgContainer);
    }
    // The message is the decoded prefix followed by the resource name of whichever id was last
    // assigned before the break.
    String missingId = StringDecoder.decode("", "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
