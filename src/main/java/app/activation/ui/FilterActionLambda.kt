/*
 * Dispatches one invoke on kind: kind 0 acts as a composable body that draws a clickable copy
 * icon, and every other kind turns a string section/item pair into a typed filter callback.
 * Payload and handler are cast differently for each kind, so each instance must be built with the
 * types its kind expects.
 */
package app.activation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks2.CheckboxKt
import app.ui.compose3.SizeModifiers
import app.ui.compose5.PressScaleModifiers
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import h1.PainterResources

// kind 0: copy icon content; any other kind: filter selection callback (sectionId, itemId)
class FilterActionLambda(val payload: Any?, val handler: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val copyToClipboardTitle = payload as String
                val onCopyClick = handler as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // Compose passes change flags in changed; when the low two bits equal 2 and the
                // composer allows skipping, the icon is not drawn again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CheckboxKt.Image(
                        painterResource = PainterResources.painterResource(R.drawable.ic_copy_2dp, composer),
                        contentDescription = "Copy " + copyToClipboardTitle,
                        modifier = PressScaleModifiers.pressScaleClickable(
                            SizeModifiers.size(
                                Modifier.Companion,
                                ActivationScreen.spacingAfterTitle
                            ), onCopyClick
                        )
                    )
                } else {
                    // A skip still has to close the current group so the composer's slot positions
                    // stay aligned.
                    composer.skipToGroupEnd()
                }
                return
            }

            else -> {
                val onFilterTypeChange = payload as (NumberTypeFilterUiState) -> Unit
                val onFilterVerificationChange = handler as (VerificationFilterEntry) -> Unit
                val sectionKey = p1 as String
                val itemKey = p2 as String
                // Section keys other than these two are silently ignored; itemKey must exactly
                // match an enum constant name, or valueOf throws IllegalArgumentException.
                if (sectionKey == "type") {
                    onFilterTypeChange(NumberTypeFilterUiState.valueOf(itemKey))
                } else if (sectionKey == "verification") {
                    onFilterVerificationChange(VerificationFilterEntry.valueOf(itemKey))
                }
                return
            }
        }
    }
}
