/*
 * Base adapter for ListView and GridView that keeps its own copy of the items, inflates the one
 * layout only when no view is recycled, and caches a BaseAdapterHelper in each view's tag for
 * subclasses to fill items through.
 */
package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes

/**
 * ListView/GridView adapter over one item layout; subclasses fill each item in [onUpdate].
 */
abstract class CommonAdapter<T>(
    protected val context: Context,
    @LayoutRes private val layoutId: Int,
    list: List<T>?
) : BaseAdapter() {
    /**
     * toMutableList copies, so later changes to the caller's list do not show here; null gives an
     * empty list.
     */
    protected val data: MutableList<T> = list?.toMutableList() ?: mutableListOf()

    protected open fun onUpdate(helper: BaseAdapterHelper?, item: T?, position: Int) {
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        val helper = view.tag as? BaseAdapterHelper ?: BaseAdapterHelper(view).also { view.tag = it }
        onUpdate(helper, getItem(position), position)
        return view
    }
}
