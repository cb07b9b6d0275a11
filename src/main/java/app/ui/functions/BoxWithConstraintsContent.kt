/*
 * Composes the onboarding screen inside a box scope. It measures the title and button strings at
 * the available width and derives one vertical spacing from them and the insets. That spacing goes
 * both to each pager page and to the system-bar-inset wrapper around the controls. The spacing is
 * cached in the composer's remembered slot and recomputed only when one of its inputs changes. The
 * three click callbacks and pages reach the controls unchanged.
 */
package app.ui.functions

import I.R0_2
import I.i0_2
import I.j1_2
import I.l1_2
import I.p1_2
import I.v_2

import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

import com.velrato.feature_onboarding.onboarding.ui.ContentWidth
import com.velrato.feature_onboarding.onboarding.ui.GroupSpacing
import com.velrato.feature_onboarding.onboarding.ui.InnerSpacing
import com.velrato.feature_onboarding.onboarding.ui.ItemSpacing
import com.velrato.feature_onboarding.onboarding.ui.SpacingSmall
import com.velrato.feature_onboarding.onboarding.ui.WithSystemBarInsets
import com.velrato.feature_onboarding.onboarding.ui.bodyTextStyle
import com.velrato.feature_onboarding.onboarding.ui.titleTextStyle

import java.util.Locale

import app.ui.onboarding.OnboardingUiState

class BoxWithConstraintsContent(
    pagerState: M.c_2,
    val pages: OnboardingUiState,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
) : am.n_2<v_2, androidx.compose.runtime.Composer, Int, Unit> {
    val pagerState: androidx.compose.foundation.pager.f_2 = pagerState

    override fun invoke(
        scope: v_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        var flags = changed
        // Adds a bit from composer.changed(scope) when the caller left it unset, so shouldExecute
        // can skip the body when nothing relevant changed.
        if (flags and 6 == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(flags and 19 != 18, flags and 1)) {
            val constraints = z1.b_2.h(scope.b())
            val density = composer.consume(CompositionLocalsKt.h) as z1.d_2
            val textMeasurer = l1.g0_2.a(composer)
            val stringResource1 = h1.f_2.b(2131886111, composer)
            val stringResource2 = h1.f_2.b(2131886137, composer).uppercase(Locale.ROOT)
            val titleStyle = titleTextStyle(composer)
            val bodyStyle = bodyTextStyle(composer)

            // Calculate dynamic spacing to push content down
            val layoutDir = composer.consume(CompositionLocalsKt.n) as LayoutDirection
            val insets = j1_2.a_2.c(composer).l
            val insetsPadding = insets.b(density)
            val sidePadding = insets.a(density, layoutDir) + insets.c(density, layoutDir)

            // Every input to the spacing is checked here. Leaving one out would keep a stale
            // cached spacing after, say, an inset or text style change.
            val changedAny = composer.changed(constraints) or composer.changed(insetsPadding) or composer.changed(sidePadding) or
                composer.changed(stringResource1) or composer.changed(stringResource2) or composer.changed(titleStyle) or
                composer.changed(bodyStyle) or composer.changed(density)
            var dynamicSpacing = composer.rememberedValue()
            if (changedAny || dynamicSpacing == androidx.compose.runtime.Composer.a_3.a) {
                // Example: constraints 1080, side insets 0 and SpacingSmall at 16 px give 1080 -
                // 32 = 1048. Any result below zero is clamped to 0.
                val availableWidth = (constraints - sidePadding - density.t0(SpacingSmall) * 2).coerceAtLeast(0)
                // Only the low 32 bits of each measurement's packed c value are kept as its
                // height.
                val titleHeight = (l1.f0_2.a(
                    textMeasurer, stringResource1, titleStyle, 2,
                    z1.c_2.b(0, availableWidth, 0, 0, 13), 972
                ).c and 0xffffffffL).toInt()
                val buttonHeight = (l1.f0_2.a(
                    textMeasurer, stringResource2, bodyStyle, 0,
                    z1.c_2.b(0, availableWidth, 0, 0, 13), 988
                ).c and 0xffffffffL).toInt()

                val buttonPadding = density.t0(ContentWidth) - density.t0(GroupSpacing) - density.t0(ItemSpacing)
                // Example: insetsPadding 150, buttonPadding 300, title 120, InnerSpacing 20 and
                // button 50 leave 300 - 190 = 110, so the spacing is 150 - 110 = 40. With
                // insetsPadding 100 it would be -10, which clamps to 0.
                dynamicSpacing = (insetsPadding -
                    (buttonPadding - titleHeight - density.t0(InnerSpacing) - buttonHeight)).coerceAtLeast(0)
                composer.updateRememberedValue(dynamicSpacing)
            }
            // rememberedValue returns Any?, so the cached value is read back through Number.
            val spacing = (dynamicSpacing as Number).toInt()

            // Each page receives the spacing as PagerPageContent's style value.
            val pageContent = v0.e_2.b(-1314551982, PagerPageContent(pages, spacing), composer)
            M.s_2.a(
                pagerState, R0_2.c, null, null, 1, 0.0f, null, null, false, null, null, null, null,
                pageContent, composer, 100687920, 24576, 16108
            )
            val navigationInsets = i0_2(j1_2.a_2.c(composer).l, p1_2.e)
            val modifier = l1_2.c(androidx.compose.ui.Modifier, navigationInsets)
            WithSystemBarInsets(
                spacing,
                384,
                composer,
                v0.e_2.b(
                    -1278946399,
                    OnboardingControls(onPrimaryClick, pages, onSecondaryClick, onTertiaryClick),
                    composer
                ),
                modifier
            )
        } else {
            // When shouldExecute reports no work, the group's earlier output is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
