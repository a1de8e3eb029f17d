/*
 * Gives code that drives the VIP description screen direct handles to the inflated layout: each
 * named child view is looked up once and kept in a final field. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an existing tree to bind. bind searches the
 * ids one at a time in a fixed order and stops at the first id the tree lacks, putting that id's
 * resource name into the exception message. The root must be a ConstraintLayout, because bind
 * casts it without checking.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.tjxrrj.hcgtlttx.R;
import com.zhpan.bannerview.BannerViewPager;

import util.text.codec.StringDecoder;

public final class ActivityVipDescBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerTop;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivCheckAlipay;

  @NonNull
  public final ImageView ivCheckWechat;

  @NonNull
  public final ImageView ivPrivilege;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final ImageView ivUserSay;

  @NonNull
  public final ImageView ivVipDesc;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeView shapeBottom;

  @NonNull
  public final ShapeView shapeContent;

  @NonNull
  public final ShapeTextView stvOpenNow;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvProtocolDesc;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final RecyclerView vipCardRecyclerView;

  /**
   * Private, so instances come only from bind, which calls it only after all 23 lookups have
   * returned non-null views.
   */
  private ActivityVipDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerTop, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clWechat, @NonNull ImageView ivAlipay, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuy, @NonNull ImageView ivCheckAlipay, @NonNull ImageView ivCheckWechat,
      @NonNull ImageView ivPrivilege, @NonNull ImageView ivProtocolCheck,
      @NonNull ImageView ivUserSay, @NonNull ImageView ivVipDesc, @NonNull ImageView ivWechat,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPrice,
      @NonNull NestedScrollView scrollView, @NonNull ShapeView shapeBottom,
      @NonNull ShapeView shapeContent, @NonNull ShapeTextView stvOpenNow,
      @NonNull TextView tvAlipayName, @NonNull TextView tvProtocolDesc,
      @NonNull TextView tvWechatName, @NonNull RecyclerView vipCardRecyclerView) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.clAlipay = clAlipay;
    this.clWechat = clWechat;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivBuy = ivBuy;
    this.ivCheckAlipay = ivCheckAlipay;
    this.ivCheckWechat = ivCheckWechat;
    this.ivPrivilege = ivPrivilege;
    this.ivProtocolCheck = ivProtocolCheck;
    this.ivUserSay = ivUserSay;
    this.ivVipDesc = ivVipDesc;
    this.ivWechat = ivWechat;
    this.rvList = rvList;
    this.rvPrice = rvPrice;
    this.scrollView = scrollView;
    this.shapeBottom = shapeBottom;
    this.shapeContent = shapeContent;
    this.stvOpenNow = stvOpenNow;
    this.tvAlipayName = tvAlipayName;
    this.tvProtocolDesc = tvProtocolDesc;
    this.tvWechatName = tvWechatName;
    this.vipCardRecyclerView = vipCardRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance bind received.
    return rootView;
  }

  @NonNull
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching is done
    // below instead, which keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vip_desc, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDescBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below. Reaching the return requires
    // all 23 views to be present.
    missingId: {
      id = R.id.banner_top;
      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      BannerViewPager bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = rootView.findViewById(id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_check_alipay;
      ImageView ivCheckAlipay = rootView.findViewById(id);
      if (ivCheckAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check_wechat;
      ImageView ivCheckWechat = rootView.findViewById(id);
      if (ivCheckWechat == null) {
        break missingId;
      }

      id = R.id.iv_privilege;
      ImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = rootView.findViewById(id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.iv_user_say;
      ImageView ivUserSay = rootView.findViewById(id);
      if (ivUserSay == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc;
      ImageView ivVipDesc = rootView.findViewById(id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shape_bottom;
      ShapeView shapeBottom = rootView.findViewById(id);
      if (shapeBottom == null) {
        break missingId;
      }

      id = R.id.shape_content;
      ShapeView shapeContent = rootView.findViewById(id);
      if (shapeContent == null) {
        break missingId;
      }

      id = R.id.stv_open_now;
      ShapeTextView stvOpenNow = rootView.findViewById(id);
      if (stvOpenNow == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      TextView tvAlipayName = rootView.findViewById(id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_protocol_desc;
      TextView tvProtocolDesc = rootView.findViewById(id);
      if (tvProtocolDesc == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = rootView.findViewById(id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means none of the earlier checks broke out.
      id = R.id.vipCardRecyclerView;
      RecyclerView vipCardRecyclerView = rootView.findViewById(id);
      if (vipCardRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVipDescBinding((ConstraintLayout) rootView, bannerTop, clAlipay, clWechat,
          ivAlipay, ivBack, ivBuy, ivCheckAlipay, ivCheckWechat, ivPrivilege, ivProtocolCheck,
          ivUserSay, ivVipDesc, ivWechat, rvList, rvPrice, scrollView, shapeBottom, shapeContent,
          stvOpenNow, tvAlipayName, tvProtocolDesc, tvWechatName, vipCardRecyclerView);
    }
    // Example: if iv_buy is absent, the block exits with id set to R.id.iv_buy. getResourceName
    // then returns a name of the form package:id/iv_buy, which is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this path always ends in an exception.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
