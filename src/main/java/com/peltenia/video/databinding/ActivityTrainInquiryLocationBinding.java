/*
 * Holds typed references to the views of the activity_train_inquiry_location layout, so callers
 * can reach them without their own lookups. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order and hands all of
 * them to the private constructor, which only stores the references. bind stops at the first id it
 * cannot find and throws, so a binding object exists only when every listed view was found. The
 * root must be a ConstraintLayout, because bind casts it twice.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainInquiryLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ShapeConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Holds the root object itself, not a child found by id, because bind assigns the cast root to
   * it. Changes made through contentLayout and through getRoot therefore affect one and the same
   * view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeConstraintLayout searchLayout;

  @NonNull
  public final ShapeEditText inputEditText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchInputIcon;

  @NonNull
  public final LinearLayout hotCityLayout;

  @NonNull
  public final LinearLayout lettersLayout;

  @NonNull
  public final LinearLayout searchCityLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ShapeRecyclerView hotCityList;

  @NonNull
  public final ShapeRecyclerView lettersList;

  @NonNull
  public final ShapeRecyclerView searchResultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hotCityTitle;

  @NonNull
  public final TextView locationCityText;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView relocationText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null. It
   * copies the references and makes no checks of its own.
   */
  private ActivityTrainInquiryLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeConstraintLayout inputLayout,
      @NonNull ConstraintLayout locationLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeConstraintLayout searchLayout, @NonNull ShapeEditText inputEditText,
      @NonNull ImageView backIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView searchInputIcon, @NonNull LinearLayout hotCityLayout,
      @NonNull LinearLayout lettersLayout, @NonNull LinearLayout searchCityLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull ShapeRecyclerView hotCityList,
      @NonNull ShapeRecyclerView lettersList, @NonNull ShapeRecyclerView searchResultList,
      @NonNull TextView cancelText, @NonNull TextView hotCityTitle,
      @NonNull TextView locationCityText, @NonNull TextView locationTitle,
      @NonNull TextView relocationText, @NonNull TextView searchText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.inputLayout = inputLayout;
    this.locationLayout = locationLayout;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.inputEditText = inputEditText;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.searchInputIcon = searchInputIcon;
    this.hotCityLayout = hotCityLayout;
    this.lettersLayout = lettersLayout;
    this.searchCityLayout = searchCityLayout;
    this.contentScrollView = contentScrollView;
    this.hotCityList = hotCityList;
    this.lettersList = lettersList;
    this.searchResultList = searchResultList;
    this.cancelText = cancelText;
    this.hotCityTitle = hotCityTitle;
    this.locationCityText = locationCityText;
    this.locationTitle = locationTitle;
    this.relocationText = relocationText;
    this.searchText = searchText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInquiryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInquiryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. The parent then
    // only supplies the root's layout parameters, and inflate returns the layout's own root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_train_inquiry_location, parent, false);
    // Attaching is done here, after inflation. With attachToParent set to true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInquiryLocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. The only normal exit
    // from the block is the return, so reaching the code after it means id names the first view
    // that was not found.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ShapeConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast and used. This throws ClassCastException if
      // the root is some other view type, and it happens before the cl_search lookup, so such a
      // root fails here even when later ids are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_search;
      ShapeConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_input;
      ImageView searchInputIcon = rootView.findViewById(id);
      if (searchInputIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot_city;
      LinearLayout hotCityLayout = rootView.findViewById(id);
      if (hotCityLayout == null) {
        break missingId;
      }

      id = R.id.ll_letters;
      LinearLayout lettersLayout = rootView.findViewById(id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_city;
      LinearLayout searchCityLayout = rootView.findViewById(id);
      if (searchCityLayout == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.rv_hot_city;
      ShapeRecyclerView hotCityList = rootView.findViewById(id);
      if (hotCityList == null) {
        break missingId;
      }

      id = R.id.rv_letters;
      ShapeRecyclerView lettersList = rootView.findViewById(id);
      if (lettersList == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      ShapeRecyclerView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_hot_city_title;
      TextView hotCityTitle = rootView.findViewById(id);
      if (hotCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView locationCityText = rootView.findViewById(id);
      if (locationCityText == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      TextView relocationText = rootView.findViewById(id);
      if (relocationText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so each child may sit at any depth.
      // The cast root is passed both as rootView and, through contentLayout, as a second field.
      return new ActivityTrainInquiryLocationBinding((ConstraintLayout) rootView, barLayout,
          inputLayout, locationLayout, contentLayout, searchLayout, inputEditText, backIcon,
          searchIcon, searchInputIcon, hotCityLayout, lettersLayout, searchCityLayout,
          contentScrollView, hotCityList, lettersList, searchResultList, cancelText, hotCityTitle,
          locationCityText, locationTitle, relocationText, searchText, titleText);
    }
    // getResourceName turns the stored id into its full package:type/entry name, for example the
    // tv_title entry when only that view is absent. It throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by StringDecoder.decode followed by the resource name. Only
    // the first missing view is reported, even when several are absent.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
