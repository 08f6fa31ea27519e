package unnamed

/**
 * A function that takes 10 arguments.
 *
 * @param P1 the type of the first argument to the function
 * @param P2 the type of the second argument to the function
 * @param P3 the type of the third argument to the function
 * @param P4 the type of the fourth argument to the function
 * @param P5 the type of the fifth argument to the function
 * @param P6 the type of the sixth argument to the function
 * @param P7 the type of the seventh argument to the function
 * @param P8 the type of the eighth argument to the function
 * @param P9 the type of the ninth argument to the function
 * @param P10 the type of the tenth argument to the function
 * @param R the type of result returned by the function
 */
public interface TenParamFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R>:Function<R> {
}
