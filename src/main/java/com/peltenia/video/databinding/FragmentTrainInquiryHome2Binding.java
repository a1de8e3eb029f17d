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
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * A view binding class for the layout {@code fragment_train_inquiry_home2.xml}
 *
 */
public final class FragmentTrainInquiryHome2Binding implements ViewBinding {
	/**
	 * The view this object binds to
	 */
	@NonNull
	private final NestedScrollView rootView;

	/**
	 * The view field bound to {@code R.id.item1}
	 */
	@NonNull
	public final ShapeView item1View;

	/**
	 * The view field bound to {@code R.id.item2}
	 */
	@NonNull
	public final ShapeView item2View;

	/**
	 * The view field bound to {@code R.id.item3}
	 */
	@NonNull
	public final ShapeView item3View;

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
	 * The view field bound to {@code R.id.iv_hot_line_item1}
	 */
	@NonNull
	public final RatioImageView hotLineItem1Image;

	/**
	 * The view field bound to {@code R.id.iv_hot_line_item2}
	 */
	@NonNull
	public final RatioImageView hotLineItem2Image;

	/**
	 * The view field bound to {@code R.id.iv_hot_line_item3}
	 */
	@NonNull
	public final RatioImageView hotLineItem3Image;

	/**
	 * The view field bound to {@code R.id.iv_switch}
	 */
	@NonNull
	public final ImageView switchImage;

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
	 * The view field bound to {@code R.id.tv_date_tag}
	 */
	@NonNull
	public final ShapeTextView dateTagText;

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

	/**
	 * The view field bound to {@code R.id.tv_subtitle}
	 */
	@NonNull
	public final ShapeTextView subtitleText;

	private FragmentTrainInquiryHome2Binding(@NonNull NestedScrollView rootView,
			@NonNull ShapeView item1View, @NonNull ShapeView item2View,
			@NonNull ShapeView item3View, @NonNull RatioImageView backgroundImage,
			@NonNull RatioImageView homeBannerImage, @NonNull RatioImageView hotLineItem1Image,
			@NonNull RatioImageView hotLineItem2Image, @NonNull RatioImageView hotLineItem3Image,
			@NonNull ImageView switchImage, @NonNull ShapeLinearLayout guideLayout,
			@NonNull LinearLayout guideItem1Layout, @NonNull LinearLayout guideItem2Layout,
			@NonNull LinearLayout guideItem3Layout, @NonNull LinearLayout guideItem4Layout,
			@NonNull ShapeLinearLayout searchLayout, @NonNull LinearLayout selectDateLayout,
			@NonNull RecyclerView searchHistoryList, @NonNull FrameLayout searchContainer,
			@NonNull ShapeTextView clearText, @NonNull ShapeTextView dateTagText,
			@NonNull ShapeTextView searchText, @NonNull ShapeTextView searchEndText,
			@NonNull ShapeTextView searchStartText, @NonNull ShapeTextView selectDateText,
			@NonNull ShapeTextView subtitleText) {
		this.rootView = rootView;
		this.item1View = item1View;
		this.item2View = item2View;
		this.item3View = item3View;
		this.backgroundImage = backgroundImage;
		this.homeBannerImage = homeBannerImage;
		this.hotLineItem1Image = hotLineItem1Image;
		this.hotLineItem2Image = hotLineItem2Image;
		this.hotLineItem3Image = hotLineItem3Image;
		this.switchImage = switchImage;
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
		this.dateTagText = dateTagText;
		this.searchText = searchText;
		this.searchEndText = searchEndText;
		this.searchStartText = searchStartText;
		this.selectDateText = selectDateText;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTrainInquiryHome2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTrainInquiryHome2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_train_inquiry_home2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTrainInquiryHome2Binding bind(@NonNull View rootView) {
		// The first view that is not found leaves the block with its id for the error message.
		int id;
		missingId: {
			id = R.id.item1;
			ShapeView item1View = rootView.findViewById(id);
			if (item1View == null) {
				break missingId;
			}

			id = R.id.item2;
			ShapeView item2View = rootView.findViewById(id);
			if (item2View == null) {
				break missingId;
			}

			id = R.id.item3;
			ShapeView item3View = rootView.findViewById(id);
			if (item3View == null) {
				break missingId;
			}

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

			id = R.id.iv_hot_line_item1;
			RatioImageView hotLineItem1Image = rootView.findViewById(id);
			if (hotLineItem1Image == null) {
				break missingId;
			}

			id = R.id.iv_hot_line_item2;
			RatioImageView hotLineItem2Image = rootView.findViewById(id);
			if (hotLineItem2Image == null) {
				break missingId;
			}

			id = R.id.iv_hot_line_item3;
			RatioImageView hotLineItem3Image = rootView.findViewById(id);
			if (hotLineItem3Image == null) {
				break missingId;
			}

			id = R.id.iv_switch;
			ImageView switchImage = rootView.findViewById(id);
			if (switchImage == null) {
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

			id = R.id.tv_date_tag;
			ShapeTextView dateTagText = rootView.findViewById(id);
			if (dateTagText == null) {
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

			id = R.id.tv_subtitle;
			ShapeTextView subtitleText = rootView.findViewById(id);
			if (subtitleText == null) {
				break missingId;
			}

			return new FragmentTrainInquiryHome2Binding((NestedScrollView) rootView, item1View,
					item2View, item3View, backgroundImage, homeBannerImage, hotLineItem1Image,
					hotLineItem2Image, hotLineItem3Image, switchImage, guideLayout, guideItem1Layout,
					guideItem2Layout, guideItem3Layout, guideItem4Layout, searchLayout,
					selectDateLayout, searchHistoryList, searchContainer, clearText, dateTagText,
					searchText, searchEndText, searchStartText, selectDateText, subtitleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
	}
}
