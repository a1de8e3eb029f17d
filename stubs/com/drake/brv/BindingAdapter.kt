// Stand-in for BRV (liangjingkanji/BRV) BindingAdapter: a RecyclerView adapter whose rows are chosen by the
// model's class (addType), bound in onBind and clicked through onClick, with only the members this app calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class → item layout. */
    val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var _data: MutableList<Any?>? = null

    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = value?.let { if (it is ArrayList<Any?>) it else ArrayList(it) }
            notifyDataSetChanged()
        }

    var mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }
        set(value) {
            models = value
        }

    val modelCount: Int get() = _data?.size ?: 0

    /** Shrunk name of [modelCount]. */
    fun r(): Int = modelCount

    /** Shrunk name of [models]. */
    fun t(): List<Any?>? = models

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun onItemClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*id, block = block)

    infix fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = _data?.get(position)
        return typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No addType for model at $position: ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                // Clicks are not throttled in this stub, unlike BRV, whose onClick by default
                // ignores repeat clicks that come within its throttle interval.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block.invoke(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = _data?.get(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _data: Any? = null
        var viewBinding: ViewBinding? = null
        val adapter: BindingAdapter get() = this@BindingAdapter
        /**
         * This stub has no header rows, so the model position is the adapter position; BRV
         * subtracts its header count from the layout position.
         */
        val modelPosition: Int get() = bindingAdapterPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The item's binding, made once with the generated static `bind(View)`. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }
    }
}
