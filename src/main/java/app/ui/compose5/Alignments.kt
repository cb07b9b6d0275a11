/*
 * Holds one shared CenterAlignment instance and one N0_2 spec.
 */
package app.ui.compose5

import I.N0_2

object Alignments {
    val centerAlignment = CenterAlignment()
    val defaultSpec = N0_2()
}
