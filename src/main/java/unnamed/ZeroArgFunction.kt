package unnamed

/** A function that takes no argument. */
fun interface ZeroArgFunction<out R> {
    operator fun invoke(): R
}
