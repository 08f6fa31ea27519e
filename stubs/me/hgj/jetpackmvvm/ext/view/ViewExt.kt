// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by any registry: the view visibility extensions.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
