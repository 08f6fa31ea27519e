package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (com.android.support, not on Maven Central): arouter-compiler 1.5.2 looks
 * this type up by name when it builds the route tables, and arouter-api checks a route's object against it. Nothing in the
 * app extends it.
 */
public class Fragment {
}
