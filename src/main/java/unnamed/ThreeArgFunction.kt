package unnamed

/** A function that takes 3 arguments. */
fun interface ThreeArgFunction<in P1, in P2, in P3, out R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
