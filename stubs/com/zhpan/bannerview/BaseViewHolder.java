// Stand-in for BannerViewPager's BaseViewHolder (zhpanvip).
package com.zhpan.bannerview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = findViewById(viewId);
        if (view != null) view.setImageResource(resId);
    }
}
