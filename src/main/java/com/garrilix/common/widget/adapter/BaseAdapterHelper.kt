package com.garrilix.common.widget.adapter

import android.util.SparseArray
import android.view.View

/** The views of one list item, found once by id. */
class BaseAdapterHelper(val itemView: View) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View? = views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }
}
