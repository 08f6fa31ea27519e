@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

//协程辅助方法
/**
 * Starts coroutine with receiver type [R] and result type [T].
 * This function creates and start a new, fresh instance of suspendable computation every time it is invoked.
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is built without running, then started through its interceptor;
        // onCancellation is handed to resumeCancellableWith. Errors from creating or starting go
        // to completion instead of the caller.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // Can't throw exception, quit from the current coroutine
        completion.resumeWithException(e)
    }
}

/**
 * Resumes this continuation with [Unit]; a failure is passed on to [completion].
 */
fun Continuation<Unit>.resumeUnit(completion: Continuation<*>) {
    try {
        // Resumes through the interceptor of this continuation; a throw here ends up in
        // completion.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Can't throw exception, quit from the current coroutine
        completion.resumeWithException(e)
    }
}

/**
 * Starts coroutine without receiver and with result type [T]; a failure while starting is passed on to [completion].
 */
public fun <T> (suspend () -> T).startCoroutineWithoutReceiver(completion: Continuation<T>) {
    try {
        // Same as the receiver variant, but without an onCancellation handler.
        createCoroutineUnintercepted(completion)
            .intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Can't throw exception, quit from the current coroutine
        completion.resumeWithException(e)
    }
}
