/*
 * Declares a generic base for RecyclerView view holders whose type parameter T names the bound
 * item type.
 */
package amva.vltn.hcgtlttx.home.play.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
