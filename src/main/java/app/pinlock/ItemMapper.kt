/*
 * Maps a receiver using a captured source, chosen by kind. Kind 0 copies a PinLockUiState and sets
 * isBiometricVisible from a BiometricAvailabilityChecked action. Any other kind treats the
 * receiver as a list of TextLayoutResult and appends a recolored copy of the node's cached layout.
 */
package app.pinlock

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import com.velrato.feature_security.presentation.settings.SecuritySettingsAction

class ItemMapper(val source: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any = when (kind) {
        0 -> (receiver as PinLockUiState).copy(isBiometricVisible = (source as SecuritySettingsAction.BiometricAvailabilityChecked).isAvailable)
        else -> {
            val node = source as TextAnnotatedStringNode
            val out = receiver as MutableList<TextLayoutResult>
            // Re-wraps the cached layout with the override color merged into its style
            val copied = node.layoutCache.layoutOrNull?.let { layout ->
                val input = layout.layoutInput
                TextLayoutResult(
                    TextLayoutInput(
                        input.text,
                        node.style.merge(color = node.overrideColor?.invoke() ?: Color.Unspecified),
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontFamilyResolver,
                        input.constraints,
                    ),
                    layout.multiParagraph,
                    layout.size,
                ).also { out.add(it) }
            }
            // Returns true when a cached layout existed and was appended. When there is no layout
            // yet, the list is left unchanged and the result is false.
            copied != null
        }
    }
}
