/*
 * fail ignores its resId and always throws NullPointerException; the open class declares nothing
 * else.
 */
package unnamed

/**
 * 调用即抛出 NullPointerException
 */
open class UnsupportedStub {
    fun fail(resId: Int) {
        throw NullPointerException()
    }
}
