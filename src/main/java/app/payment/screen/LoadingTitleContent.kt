/*
 * Supplies AnimatedVisibility content that shows the centered loading title. The title is
 * focusable, tagged for tests, and uses the secondary font family over the s20SemiBold style.
 */
package app.payment.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function3
import app.ui.compose3.ViewLambda
import app.theme.LocalTypography
import app.theme.TypographyDefaults
import app.payment.helpers.LocalizedStrings
import androidx.compose.material3.Text

class LoadingTitleContent(
    val isLoading: Boolean,
) :

    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Remembering this keeps one ViewLambda instance as the semantics block on every
        // recomposition.
        val lambda = remember { ViewLambda(3) }
        // When isLoading is true, the fixed text "Just a moment" is shown; when it is false, the
        // localized title_loading_screen string is shown. PaymentScaffoldContent passes its
        // inspection-mode flag in as isLoading.
        Text(
            text = if (isLoading) "Just a moment" else LocalizedStrings.getLocalizedString("title_loading_screen"),
            modifier =
                Modifier
                    .semantics(mergeDescendants = false, lambda)
                    .focusable(true, null)
                    .testTag("LOADING_TITLE_TEXT"),
            fontFamily = TypographyDefaults.secondaryFontFamily,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.s20SemiBold.value,
        )
    }
}
