package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * A view binding class for the layout {@code fragment_train_inquiry_home3.xml}
 *
 */
public final class FragmentTrainInquiryHome3Binding implements ViewBinding {
	/**
	 * The view this object binds to
	 */
	@NonNull
	private final NestedScrollView rootView;

	/**
	 * The view field bound to {@code R.id.iv_background}
	 */
	@NonNull
	public final RatioImageView backgroundImage;

	/**
	 * The view field bound to {@code R.id.iv_home_banner}
	 */
	@NonNull
	public final RatioImageView homeBannerImage;

	/**
	 * The view field bound to {@code R.id.iv_switch}
	 */
	@NonNull
	public final ImageView switchImage;

	/**
	 * The view field bound to {@code R.id.ll_collect}
	 */
	@NonNull
	public final ShapeLinearLayout collectLayout;

	/**
	 * The view field bound to {@code R.id.ll_guide}
	 */
	@NonNull
	public final ShapeLinearLayout guideLayout;

	/**
	 * The view field bound to {@code R.id.ll_guide_item1}
	 */
	@NonNull
	public final LinearLayout guideItem1Layout;

	/**
	 * The view field bound to {@code R.id.ll_guide_item2}
	 */
	@NonNull
	public final LinearLayout guideItem2Layout;

	/**
	 * The view field bound to {@code R.id.ll_guide_item3}
	 */
	@NonNull
	public final LinearLayout guideItem3Layout;

	/**
	 * The view field bound to {@code R.id.ll_guide_item4}
	 */
	@NonNull
	public final LinearLayout guideItem4Layout;

	/**
	 * The view field bound to {@code R.id.ll_search}
	 */
	@NonNull
	public final ShapeLinearLayout searchLayout;

	/**
	 * The view field bound to {@code R.id.ll_select_date}
	 */
	@NonNull
	public final LinearLayout selectDateLayout;

	/**
	 * The view field bound to {@code R.id.rv_search_history}
	 */
	@NonNull
	public final RecyclerView searchHistoryList;

	/**
	 * The view field bound to {@code R.id.search_container}
	 */
	@NonNull
	public final FrameLayout searchContainer;

	/**
	 * The view field bound to {@code R.id.tv_clear}
	 */
	@NonNull
	public final ShapeTextView clearText;

	/**
	 * The view field bound to {@code R.id.tv_collect}
	 */
	@NonNull
	public final ShapeTextView collectText;

	/**
	 * The view field bound to {@code R.id.tv_date_tag}
	 */
	@NonNull
	public final ShapeTextView dateTagText;

	/**
	 * The view field bound to {@code R.id.tv_question1}
	 */
	@NonNull
	public final ShapeTextView question1Text;

	/**
	 * The view field bound to {@code R.id.tv_question2}
	 */
	@NonNull
	public final ShapeTextView question2Text;

	/**
	 * The view field bound to {@code R.id.tv_question3}
	 */
	@NonNull
	public final ShapeTextView question3Text;

	/**
	 * The view field bound to {@code R.id.tv_search}
	 */
	@NonNull
	public final ShapeTextView searchText;

	/**
	 * The view field bound to {@code R.id.tv_search_end}
	 */
	@NonNull
	public final ShapeTextView searchEndText;

	/**
	 * The view field bound to {@code R.id.tv_search_start}
	 */
	@NonNull
	public final ShapeTextView searchStartText;

	/**
	 * The view field bound to {@code R.id.tv_select_date}
	 */
	@NonNull
	public final ShapeTextView selectDateText;

	private FragmentTrainInquiryHome3Binding(@NonNull NestedScrollView rootView,
			@NonNull RatioImageView backgroundImage, @NonNull RatioImageView homeBannerImage,
			@NonNull ImageView switchImage, @NonNull ShapeLinearLayout collectLayout,
			@NonNull ShapeLinearLayout guideLayout, @NonNull LinearLayout guideItem1Layout,
			@NonNull LinearLayout guideItem2Layout, @NonNull LinearLayout guideItem3Layout,
			@NonNull LinearLayout guideItem4Layout, @NonNull ShapeLinearLayout searchLayout,
			@NonNull LinearLayout selectDateLayout, @NonNull RecyclerView searchHistoryList,
			@NonNull FrameLayout searchContainer, @NonNull ShapeTextView clearText,
			@NonNull ShapeTextView collectText, @NonNull ShapeTextView dateTagText,
			@NonNull ShapeTextView question1Text, @NonNull ShapeTextView question2Text,
			@NonNull ShapeTextView question3Text, @NonNull ShapeTextView searchText,
			@NonNull ShapeTextView searchEndText, @NonNull ShapeTextView searchStartText,
			@NonNull ShapeTextView selectDateText) {
		this.rootView = rootView;
		this.backgroundImage = backgroundImage;
		this.homeBannerImage = homeBannerImage;
		this.switchImage = switchImage;
		this.collectLayout = collectLayout;
		this.guideLayout = guideLayout;
		this.guideItem1Layout = guideItem1Layout;
		this.guideItem2Layout = guideItem2Layout;
		this.guideItem3Layout = guideItem3Layout;
		this.guideItem4Layout = guideItem4Layout;
		this.searchLayout = searchLayout;
		this.selectDateLayout = selectDateLayout;
		this.searchHistoryList = searchHistoryList;
		this.searchContainer = searchContainer;
		this.clearText = clearText;
		this.collectText = collectText;
		this.dateTagText = dateTagText;
		this.question1Text = question1Text;
		this.question2Text = question2Text;
		this.question3Text = question3Text;
		this.searchText = searchText;
		this.searchEndText = searchEndText;
		this.searchStartText = searchStartText;
		this.selectDateText = selectDateText;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTrainInquiryHome3Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTrainInquiryHome3Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_train_inquiry_home3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTrainInquiryHome3Binding bind(@NonNull View rootView) {
		// The first view that is not found leaves the block with its id for the error message.
		int id;
		missingId: {
			id = R.id.iv_background;
			RatioImageView backgroundImage = rootView.findViewById(id);
			if (backgroundImage == null) {
				break missingId;
			}

			id = R.id.iv_home_banner;
			RatioImageView homeBannerImage = rootView.findViewById(id);
			if (homeBannerImage == null) {
				break missingId;
			}

			id = R.id.iv_switch;
			ImageView switchImage = rootView.findViewById(id);
			if (switchImage == null) {
				break missingId;
			}

			id = R.id.ll_collect;
			ShapeLinearLayout collectLayout = rootView.findViewById(id);
			if (collectLayout == null) {
				break missingId;
			}

			id = R.id.ll_guide;
			ShapeLinearLayout guideLayout = rootView.findViewById(id);
			if (guideLayout == null) {
				break missingId;
			}

			id = R.id.ll_guide_item1;
			LinearLayout guideItem1Layout = rootView.findViewById(id);
			if (guideItem1Layout == null) {
				break missingId;
			}

			id = R.id.ll_guide_item2;
			LinearLayout guideItem2Layout = rootView.findViewById(id);
			if (guideItem2Layout == null) {
				break missingId;
			}

			id = R.id.ll_guide_item3;
			LinearLayout guideItem3Layout = rootView.findViewById(id);
			if (guideItem3Layout == null) {
				break missingId;
			}

			id = R.id.ll_guide_item4;
			LinearLayout guideItem4Layout = rootView.findViewById(id);
			if (guideItem4Layout == null) {
				break missingId;
			}

			id = R.id.ll_search;
			ShapeLinearLayout searchLayout = rootView.findViewById(id);
			if (searchLayout == null) {
				break missingId;
			}

			id = R.id.ll_select_date;
			LinearLayout selectDateLayout = rootView.findViewById(id);
			if (selectDateLayout == null) {
				break missingId;
			}

			id = R.id.rv_search_history;
			RecyclerView searchHistoryList = rootView.findViewById(id);
			if (searchHistoryList == null) {
				break missingId;
			}

			id = R.id.search_container;
			FrameLayout searchContainer = rootView.findViewById(id);
			if (searchContainer == null) {
				break missingId;
			}

			id = R.id.tv_clear;
			ShapeTextView clearText = rootView.findViewById(id);
			if (clearText == null) {
				break missingId;
			}

			id = R.id.tv_collect;
			ShapeTextView collectText = rootView.findViewById(id);
			if (collectText == null) {
				break missingId;
			}

			id = R.id.tv_date_tag;
			ShapeTextView dateTagText = rootView.findViewById(id);
			if (dateTagText == null) {
				break missingId;
			}

			id = R.id.tv_question1;
			ShapeTextView question1Text = rootView.findViewById(id);
			if (question1Text == null) {
				break missingId;
			}

			id = R.id.tv_question2;
			ShapeTextView question2Text = rootView.findViewById(id);
			if (question2Text == null) {
				break missingId;
			}

			id = R.id.tv_question3;
			ShapeTextView question3Text = rootView.findViewById(id);
			if (question3Text == null) {
				break missingId;
			}

			id = R.id.tv_search;
			ShapeTextView searchText = rootView.findViewById(id);
			if (searchText == null) {
				break missingId;
			}

			id = R.id.tv_search_end;
			ShapeTextView searchEndText = rootView.findViewById(id);
			if (searchEndText == null) {
				break missingId;
			}

			id = R.id.tv_search_start;
			ShapeTextView searchStartText = rootView.findViewById(id);
			if (searchStartText == null) {
				break missingId;
			}

			id = R.id.tv_select_date;
			ShapeTextView selectDateText = rootView.findViewById(id);
			if (selectDateText == null) {
				break missingId;
			}

			return new FragmentTrainInquiryHome3Binding((NestedScrollView) rootView,
					backgroundImage, homeBannerImage, switchImage, collectLayout, guideLayout,
					guideItem1Layout, guideItem2Layout, guideItem3Layout, guideItem4Layout,
					searchLayout, selectDateLayout, searchHistoryList, searchContainer, clearText,
					collectText, dateTagText, question1Text, question2Text, question3Text,
					searchText, searchEndText, searchStartText, selectDateText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
	}
}
