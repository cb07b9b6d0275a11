/*
 * Holds four animation resource ids and an optional back-stack pop target, with a flag for whether
 * that target is popped too.
 */
package app.navigation2

data class NavTransition(
    val enter: Int,
    val exit: Int,
    val popEnter: Int,
    val popExit: Int,
    val popUpToDestinationId: Int?,
    val popUpToInclusive: Boolean,
)
