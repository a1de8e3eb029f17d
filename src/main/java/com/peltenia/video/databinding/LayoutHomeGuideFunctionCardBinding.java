/*
 * Binds the home guide function card layout to typed fields, so callers can reach each child view
 * without their own lookups. Both inflate overloads inflate the layout and pass the result to
 * bind, and callers may also call bind directly on a view they already inflated. bind looks up
 * nine child views in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Only when all nine are found does it build the binding. The root is held
 * twice: in the private rootView returned by getRoot and in the public root field, which refer to
 * the same object.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.HomeWeatherCard;
import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * and final once a caller sees a binding.
 */
public final class LayoutHomeGuideFunctionCardBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout buyTicketsWay;

  @NonNull
  public final LinearLayout guideKnowledgeChangeTicket;

  @NonNull
  public final LinearLayout guideKnowledgeReservation;

  @NonNull
  public final LinearLayout guideKnowledgeRideGuide;

  @NonNull
  public final LinearLayout guideReservation;

  @NonNull
  public final LinearLayout guideTicketSalesTime;

  @NonNull
  public final LinearLayout guideTravelTips;

  @NonNull
  public final HomeWeatherCard homeWeatherCard;

  @NonNull
  public final RatioImageView ivKnowledgeItem1;

  /**
   * This is the same object as rootView, since bind casts the one root view and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final ShapeLinearLayout root;

  private LayoutHomeGuideFunctionCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout buyTicketsWay, @NonNull LinearLayout guideKnowledgeChangeTicket,
      @NonNull LinearLayout guideKnowledgeReservation,
      @NonNull LinearLayout guideKnowledgeRideGuide, @NonNull LinearLayout guideReservation,
      @NonNull LinearLayout guideTicketSalesTime, @NonNull LinearLayout guideTravelTips,
      @NonNull HomeWeatherCard homeWeatherCard, @NonNull RatioImageView ivKnowledgeItem1,
      @NonNull ShapeLinearLayout root) {
    this.rootView = rootView;
    this.buyTicketsWay = buyTicketsWay;
    this.guideKnowledgeChangeTicket = guideKnowledgeChangeTicket;
    this.guideKnowledgeReservation = guideKnowledgeReservation;
    this.guideKnowledgeRideGuide = guideKnowledgeRideGuide;
    this.guideReservation = guideReservation;
    this.guideTicketSalesTime = guideTicketSalesTime;
    this.guideTravelTips = guideTravelTips;
    this.homeWeatherCard = homeWeatherCard;
    this.ivKnowledgeItem1 = ivKnowledgeItem1;
    this.root = root;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideFunctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. When asked, attaching happens by hand below, so bind runs the same way
    // whether or not the view was attached.
    View root = inflater.inflate(R.layout.layout_home_guide_function_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideFunctionCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. Falling through to the return means all nine lookups
    // succeeded.
    missingId: {
      id = R.id.guide_knowledge_buy_tickets_way;
      LinearLayout buyTicketsWay = rootView.findViewById(id);
      if (buyTicketsWay == null) {
        break missingId;
      }

      id = R.id.guide_knowledge_change_ticket;
      LinearLayout guideKnowledgeChangeTicket = rootView.findViewById(id);
      if (guideKnowledgeChangeTicket == null) {
        break missingId;
      }

      id = R.id.guide_knowledge_reservation;
      LinearLayout guideKnowledgeReservation = rootView.findViewById(id);
      if (guideKnowledgeReservation == null) {
        break missingId;
      }

      id = R.id.guide_knowledge_ride_guide;
      LinearLayout guideKnowledgeRideGuide = rootView.findViewById(id);
      if (guideKnowledgeRideGuide == null) {
        break missingId;
      }

      id = R.id.guide_reservation;
      LinearLayout guideReservation = rootView.findViewById(id);
      if (guideReservation == null) {
        break missingId;
      }

      id = R.id.guide_ticket_sales_time;
      LinearLayout guideTicketSalesTime = rootView.findViewById(id);
      if (guideTicketSalesTime == null) {
        break missingId;
      }

      id = R.id.guide_travel_tips;
      LinearLayout guideTravelTips = rootView.findViewById(id);
      if (guideTravelTips == null) {
        break missingId;
      }

      id = R.id.home_weather_card;
      HomeWeatherCard homeWeatherCard = rootView.findViewById(id);
      if (homeWeatherCard == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_item1;
      RatioImageView ivKnowledgeItem1 = rootView.findViewById(id);
      if (ivKnowledgeItem1 == null) {
        break missingId;
      }

      // The root view itself must be a ShapeLinearLayout. Any other root type fails this cast with
      // a ClassCastException, not the missing-view exception.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      return new LayoutHomeGuideFunctionCardBinding((ShapeLinearLayout) rootView, buyTicketsWay,
          guideKnowledgeChangeTicket, guideKnowledgeReservation, guideKnowledgeRideGuide,
          guideReservation, guideTicketSalesTime, guideTravelTips, homeWeatherCard,
          ivKnowledgeItem1, root);
    }
    // Turns the failing integer id into its full resource name, so a missing home_weather_card
    // child is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the value from StringDecoder.decode followed by the resource name. No binding
    // is returned on this path.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
