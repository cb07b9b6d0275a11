/*
 * Bundles two lambdas in one function object picked by kind: kind 0 draws a ContentDrawScope's
 * content plus an optional glow, and any other kind returns a UiState copy with isContinueEnabled
 * set to visible.
 */
package app.onboarding.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.compose5.drawNeonGlow
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class ContentLambda(
    val visible: Boolean,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(param1: Any?): Any {

        return when (kind) {

            //ContentDrawScope.drawWithContent {...} with an optional glow on top
            0 -> {

                val scope = param1 as ContentDrawScope
                // Content is drawn first so the glow lands on top of it.
                scope.drawContent()

                if (visible) {
                    scope.drawNeonGlow(
                        blurRadius = 20f
                    )
                }
                Unit
            }

            //UiState.copy(isContinueEnabled = flag)
            else -> {

                // Throws ClassCastException when param1 is not a UiState.
                val state = param1 as UiState

                state.copy(
                    isContinueEnabled = visible
                )
            }
        }
    }
}
