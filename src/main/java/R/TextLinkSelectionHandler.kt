/*
 * Callback with two modes chosen by kind. Kind 0 builds a path for one link from the current
 * layout result, offsets it, and passes it to the scope argument through F1 followed by n(true).
 * Any other kind calls the captured string handler with the row state's uuid, ignoring its own
 * argument, as TextLinkScopeCallback does.
 */
package R

import androidx.compose.foundation.text.TextLinkScope
import kotlin.math.min
import app.phone.validation.VerificationRowUiState

class TextLinkSelectionHandler(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = captured as TextLinkScope
                val link = extra as l1.b_2.d_2
                val scopeArg = p1 as J0.r0_2
                val linkAnnotatedString = scope.b
                val selectionState = scope.a
                val textLayoutResult = (selectionState as l0.U0_2).getValue() as l1.d0_2?
                val state1: l1.b_2? = textLayoutResult?.a?.a
                val path: androidx.compose.ui.graphics.a_2? =
                    if (linkAnnotatedString != state1) {
                        null
                    } else {
                        val value = (selectionState as l0.U0_2).getValue() as l1.d0_2?
                        if (value != null) {
                            val paragraphs = value.b
                            // A null range means the link has no range in this layout, and nothing
                            // is passed on.
                            val linkRange = TextLinkScope.c(
                                link,
                                value
                            )
                            if (linkRange != null) {
                                val start: Int = linkRange.b
                                val end: Int = linkRange.c
                                // end is exclusive, so the boxes below read start and end - 1, the
                                // link's first and last characters.
                                val path1 = value.j(start, end)

                                val leftBoxBounds = value.b(start)
                                val rightBoxBounds1 = value.b(end - 1)
                                // A link on a single line starts at its leftmost box, otherwise at x = 0
                                val left_x =
                                    if (paragraphs.d(start) == paragraphs.d(end - 1)) {
                                        min(
                                            rightBoxBounds1.a,
                                            leftBoxBounds.a
                                        )
                                    } else {
                                        0.0f
                                    }
                                // The top always comes from the first character's box, even for a
                                // link that spans lines.
                                val top_y = leftBoxBounds.b
                                // Packs (left_x, top_y) into one offset and negates both parts
                                path1.l(
                                    ((left_x.toRawBits().toLong() shl 32) or (top_y.toRawBits().toLong() and 0xffff_ffffL)) xor
                                        -9223372034707292160L
                                )
                                path1
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                val pathHolder: o1_2? = if (path != null) o1_2(path) else null
                // When no path was built, F1 and n are not called at all.
                if (pathHolder != null) {
                    scopeArg.F1(pathHolder)
                    scopeArg.n(true)
                }
                return Unit
            }
            else -> {
                val holder = extra as VerificationRowUiState
                p1 as String
                (captured as (String) -> Unit)(
                    holder.uuid
                )
                return Unit
            }
        }
    }
}
