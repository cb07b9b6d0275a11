/*
 * Serves as a one-argument callback with two modes, fixed by the constructor used. Mode 0 records
 * a card's measured height in a shared map keyed by card id. Mode 1 combines a link's styles by
 * the current interaction flags and hands the result to the annotator. target and source hold
 * mode-specific objects that invoke casts back.
 */
package app.quavavo

import R.F0_2
import R.G0_2
import R.z0_2
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class StyleMerger : (Any?) -> Unit {

    /**
     * 0 for card-height recording, 1 for link styling; invoke casts target, source and value by
     * this value, so they must match the constructor that set it.
     */
    val kind: Int
    val target: Any?
    val source: Any?

    constructor(cardHeights: MutableObjectIntMap<String>, card: CountryPlanCardUiState) {
        kind = 0
        target = cardHeights
        source = card
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cardHeights = target as MutableObjectIntMap<String>
                val card = source as CountryPlanCardUiState
                val size = value as IntSize
                // A later measurement of the same card id replaces the earlier height.
                cardHeights.put(card.id, size.height)
            }
            else -> {
                val range = target as AnnotatedString.Range<*>
                val interactionState = (source as z0_2).b
                val annotator = value as G0_2
                val link = range.item as LinkAnnotation
                val baseStyle = link.styles?.style
                // Interaction flags: 1 focused, 2 hovered, 4 pressed
                var withFocus = if ((interactionState.intValue and 1) != 0) link.styles?.focusedStyle else null
                if (baseStyle != null) {
                    withFocus = baseStyle.merge(withFocus)
                }
                var withHover = if ((interactionState.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (withFocus != null) {
                    withHover = withFocus.merge(withHover)
                }
                var pressedStyle: SpanStyle? = null
                if ((interactionState.intValue and 4) != 0) {
                    pressedStyle = link.styles?.pressedStyle
                }
                // Later styles win on merge: flags 5 give base, then focused, then pressed, with
                // hovered skipped.
                val mergedStyle = if (withHover != null) withHover.merge(pressedStyle) else pressedStyle
                annotator.b = annotator.a.d(F0_2(Ref.BooleanRef(), range, mergedStyle))
            }
        }
    }

    constructor(scope: TextLinkScope, range: AnnotatedString.Range<*>, observer: z0_2) {
        kind = 1
        target = range
        source = observer
    }

}
