/*
 * Open, module-internal subclass of BaseCollection that declares no members of its own.
 */
package unnamed

internal open class BaseCollection2 : BaseCollection()
