package unnamed

/**
 * Exposes a Scope that implementers supply as a read-only property.
 */
interface ScopeProvider {
    val scope: Scope
}
