/*
 * Text sizes that ignore the user's font scale (the verification screens' fixed layouts).
 */
package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [value] sp, divided by the current font scale so the text keeps its size whatever the setting. */
@Composable
fun fixedSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
