package com.garrilix.common.network

/** Gets the reply's data, or null when the request failed. */
fun interface ResultCallback<T> {
    fun onResult(data: T?)
}
