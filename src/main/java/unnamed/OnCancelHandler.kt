package unnamed

/** A function that takes 1 argument. */
fun interface OnCancelHandler<in P1, out R> {
    operator fun invoke(p1: P1): R
}
