/*
 * Pair of handlers: onSuccess gets parsed data, onFail gets RequestFailModel.
 */
package com.garrilix.common.network

import com.quateto.mvvm.model.RequestFailModel

class ResultCallbacks<T>(val onSuccess: (T) -> Unit, val onFail: (RequestFailModel) -> Unit)
