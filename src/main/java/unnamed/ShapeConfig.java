package unnamed;

/**
 * The settings a set of state shapes was built from.
 */
public class ShapeConfig {
}
