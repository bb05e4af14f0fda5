/*
 * Stand-in for com.chad.library.adapter.base.viewholder.BaseViewHolder (BaseRecyclerViewAdapterHelper,
 * not available here): a view holder with shortcuts for the row's child views.
 */
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The child view with [viewId]; it must exist. */
    fun <T : View> getView(@IdRes viewId: Int): T =
        checkNotNull(itemView.findViewById<T>(viewId)) { "No view found with id $viewId" }

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes imageResId: Int): BaseViewHolder {
        getView<ImageView>(viewId).setImageResource(imageResId)
        return this
    }

    /** GONE when [isGone], else VISIBLE. */
    fun setGone(@IdRes viewId: Int, isGone: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }

    /** VISIBLE when [isVisible], else INVISIBLE. */
    fun setVisible(@IdRes viewId: Int, isVisible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }
}
