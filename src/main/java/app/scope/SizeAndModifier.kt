/*
 * Pairs an h_2 value with a Compose Modifier, compared by value.
 */
package app.scope

import Bn.h_2
import androidx.compose.ui.Modifier

data class SizeAndModifier(
    val size: h_2,
    val modifier: Modifier
)
