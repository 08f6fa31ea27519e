package unnamed

/**
 * A grade's badge picture and its title.
 */
data class GradeBadge(val resId: Int, val title: String)
