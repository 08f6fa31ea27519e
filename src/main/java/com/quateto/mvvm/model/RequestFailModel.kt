/*
 * Holds the error code and the message of a failed request together.
 */
package com.quateto.mvvm.model

class RequestFailModel(val errCode: Int, val errMsg: String)
