package com.garrilix.common.network

/** Gets the reply's data; failures are dropped. */
fun interface SuccessCallback<T> {
    fun onSuccess(data: T)
}
