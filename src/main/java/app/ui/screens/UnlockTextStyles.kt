package app.ui.screens

import l1.j0_2

/**
 * Groups the six text styles used by the unlock screen.
 */
data class UnlockTextStyles(
    val title: j0_2,
    val description: j0_2,
    val loginTitle: j0_2,
    val change: j0_2,
    val item: j0_2,
    val key: j0_2
)
