/*
 * Lays out the offer screen body, using the box's measured width from the first argument. First
 * comes a full-width header image. Below it is a scrolling column whose top corners are rounded.
 * The column holds the phone number banner, then label-headed sections for the loading card, the
 * summary header and the prices. The column's layout node is emitted by hand: its measure policy,
 * composition locals, key hash and modifier are set between startReusableNode and endNode. Every
 * composable called before endNode becomes a child of that node. The state, context and retry
 * callback are handed down to the sections that read them.
 */
package app.offer.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks2.BorderModifierFactory
import app.callbacks2.ImageComposables
import app.dialogs.UiState
import kotlin.jvm.functions.Function3
import app.offer.slots.BannerSlot
import androidx.compose.ui.Alignment
import app.ui.checkbox.PhoneNumberBanner
import androidx.compose.foundation.layout.Arrangement
import app.ui.compose3.BoxAligner
import app.ui.compose3.InsetsModifiers
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.PaddingValues2
import app.ui.compose3.SidedWindowInsets
import app.ui.compose3.SizeModifiers
import androidx.core.view.WindowInsetsCompat
import app.ui.draw.ModifierPadding
import app.ui.lambdas.ComposableLambdas
import app.ui.res.PainterResources
import app.ui.res.StringResources
import app.runtime.ComposerErrors
import app.runtime.ComposerSetters
import app.ui.scale.ImageScaling
import app.ui.shape.Dimensions2

class OfferBoxContent(
    private val state: UiState,
    private val context: Context,
    private val onRetry: () -> Unit
): Function3<PaddingValues2, Composer, Int, Unit> {

    /**
     * The int argument carries change flags from the caller. Bit 1 is passed on to shouldExecute,
     * and the bits masked by 6 describe the box argument.
     */
    override fun invoke(box: PaddingValues2, composer: Composer, int: Int) {
        var changed = int
        // When neither box bit is set, the caller gave no stability hint. The composer is then
        // asked directly, and the answer is recorded as 4 (changed) or 2 (unchanged).
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(box)) 4 else 2
        }
        // The body is skipped only when changed and 0x13 equals 18. For example, changed 18 gives
        // 18 and 19 = 18, so it may skip. Changed 20 gives 20 and 19 = 16, so the body runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // This value is one fifteenth of the box width and serves as the radius of both top
            // corners. For example, a width of 360 gives 24.
            val contentPadding = box.maxWidth() * 0.06666667f
            // The header image fills the width with 20 units of top padding, and its painter comes
            // from a drawable resource id.
            ImageComposables.image(
                PainterResources.painter(2131231049, 0, composer),
                null,
                PaddingModifiers.paddingEachSideDefault(SizeModifiers.fillMaxWidth(
                    Modifier.Companion,
                    1f
                ), 0f, 20f, 0f, 0f, 13),
                null,
                ImageScaling.Companion.fillWidth,
                0f,
                null,
                composer,
                25016,
                104
            )

            // This gap is applied twice: once outside the clip, separating the column from the
            // image, and once inside the scroll, so the first item sits another 21 units down.
            val topGap = 21f
            // Order matters here. The top padding comes before the clip, and the clip comes before
            // scroll, so scrolled content is cut at the rounded edge. The scroll state is
            // remembered through the composer, so the position survives recomposition.
            val scrollModifier = BorderModifierFactory.scroll(
                ModifierPadding.clip(
                    PaddingModifiers.paddingEachSideDefault(
                        SizeModifiers.fillWholeMaxWidth,
                        0f,
                        topGap,
                        0f,
                        0f,
                        13
                    ), Dimensions2.roundedCorners(contentPadding, contentPadding, 0f, 0f, 12)
                ),
                BorderModifierFactory.rememberState(composer)
            )
            val sideGap = EsimSettingsScreens.sideGap
            // This padding is added after the scroll modifier, so it moves with the scrolled
            // content rather than staying fixed.
            val paddedModifier = PaddingModifiers.paddingEachSide(scrollModifier, sideGap, topGap, sideGap, 16)
            // Padding for the system bar insets keeps the last items clear of the bars when
            // scrolled to the end.
            val columnModifier = InsetsModifiers.windowInsetsPadding(
                paddedModifier,
                SidedWindowInsets(WindowInsetsCompat.Companion.current(composer).systemBars, 32)
            )

            // Column layout node emitted inline: measure policy, locals, key hash and modifier
            val measurePolicy = BoxAligner.measurePolicy(
                Arrangement.top,
                Alignment.Companion.start,
                composer,
                0
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // A node cannot be emitted without an applier, so composition stops with an error in
            // that case.
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These setters must run after the node is created or reused, because they write to
            // that current node. On reuse they only apply values that have changed.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetters.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            ComposerSetters.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.SetModifier)

            // The banner shows the source country code, the displayed phone number and the
            // platform icon and name. Its slot lambda is remembered under a fixed key, so the same
            // instance is kept across recompositions.
            PhoneNumberBanner.Banner(
                state.fromCountryCode,
                state.phoneNumberDisplay,
                state.platformIconRes,
                state.platformName,
                null,
                ComposableLambdas.remember(43278512, BannerSlot(state, 1), composer),
                0f,
                composer,
                196608,
                80
            )

            // Each section below follows the same pattern: a label with 24 units of top padding,
            // then its content with 12.
            EsimSettingsScreens.UppercaseLabel(
                text = StringResources.string(2131886754, composer),
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 24f, 0f, 0f, 13),
                composer = composer,
                capi = 48
            )

            EsimSettingsScreens.EsimLoadingCard(
                isOptimalForLabelVisible = state.isOptimalForLabelVisible,
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 12f, 0f, 0f, 13),
                composer = composer,
                capi = 48
            )

            EsimSettingsScreens.UppercaseLabel(
                text = StringResources.string(2131886755, composer),
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 24f, 0f, 0f, 13),
                composer = composer,
                capi = 48
            )

            EsimSettingsScreens.SummaryHeader(
                state = state,
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 12f, 0f, 0f, 13),
                composer = composer,
                capi = 48
            )
            EsimSettingsScreens.UppercaseLabel(
                text = StringResources.string(2131886647, composer),
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 24f, 0f, 0f, 13),
                composer = composer,
                capi = 48
            )

            // Only the prices section receives the context and the retry callback.
            EsimSettingsScreens.PricesContent(
                state = state,
                context = context,
                onRetry = onRetry,
                modifier = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0f, 12f, 0f, 0f, 13),
                composer = composer,
                capi = 3_072
            )
            // This closes the node opened by startReusableNode, ending the column's children.
            composer.endNode()
        } else {
            // When skipped, the output from the previous composition is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
