/*
 * Composable bodies chosen by kind. Kind 0 takes a click callback and two strings and emits,
 * inside a ColumnScope, a header box holding an illustrated column with a title and three numbered
 * steps plus a close icon, then a divider and a full-width confirm button; both the icon and the
 * button wrap the same callback. Any other kind renders one PlanCoverage option with a click
 * action built from the selection, listener and coverage. Layout nodes are built by hand through
 * the composer: start a reusable node, create or reuse it, set measure policy, locals, key hash
 * and modifier, emit children, then end it. Every startReusableNode must be matched by an endNode
 * in nesting order.
 */
package app.esim.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks2.BackgroundModifiers
import app.callbacks2.Clickable
import app.callbacks2.Images
import app.esim.actions.InvokeAction
import app.esim.dialog.DismissAction
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.items.TextAlignment
import app.onboarding.ui.OnboardingClickAction
import app.onboarding.ui.PlanCoverageComposables
import app.ui.alignment.Alignments
import app.ui.compose3.Arrangement
import app.ui.compose3.BoxAligner
import app.ui.compose3.BoxLayout
import app.ui.compose3.ColumnLayout
import app.ui.compose3.ColumnScope
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.SizeModifiers
import app.ui.layoutnode.NodeHashUpdates
import app.ui.material.DividerComposable
import app.ui.material.IconComposable
import app.ui.material.TextComposable
import app.ui.resources.PainterResources
import app.ui.resources.StringResources
import app.ui.runtime.ComposeRuntime
import app.ui.runtime.NodeUpdater
import app.ui.shape.RoundedShapes
import app.ui.text.AnnotatedStringHelper
import app.ui.text.AnnotatedText
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.OnboardingData
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage
import java.util.Locale

/**
 * Composable content lambdas: [kind] 0 draws the eSIM scrim dialog body,
 * any other value draws one plan coverage item of a lazy list.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * receiver is the ColumnScope for kind 0 and unused otherwise, composerArg is the Composer,
     * and changedArg is an Int of change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is the sentinel rememberedValue returns for a slot never written; each
        // remember block below compares against it by identity.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val actionClick = first as Function0<Unit>
                val title = second as String
                val subtitle = third as String
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                var detail = changedArg as Int

                // When neither bit under mask 6 is set, the scope is probed with composer.changed
                // and 4 or 2 is ORed in, and the result feeds the skip test below.
                if ((detail and 6) == 0) {
                    detail = detail or (if (composer.changed(scope)) 4 else 2)
                }

                // The second argument is false only when detail masked with 0x13 equals 18; e.g.
                // 22 gives 18 and so false, while 19 gives 19 and so true. When t returns false
                // the body is skipped.
                if (composer.t(detail and 1, (detail and 0x13) != 18)) {
                    val modifier = Modifier.Companion
                    // The same value is passed to both padding calls so the two paddings stay
                    // equal.
                    val outerPadding = 20f
                    val boxModifier = PaddingModifiers.symmetricPaddingWithDefaults(
                        PaddingModifiers.paddingWithDefaults(
                            SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, outerPadding, 0.0f, 0.0f, 13
                        ),
                        outerPadding, 0.0f, 2
                    )

                    // Header box
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.Defaults.topStart, false)
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node starts, then written into it after createNode or useNode.
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Without an applier, invalidApplier runs and a NullPointerException follows,
                    // so no node is ever started without one.
                    if (composer.applier == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition of this slot a node is created from the constructor; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The column and the button repeat this order (measure policy, locals, key
                    // hash with the deactivated-node assertion, modifier), with
                    // NodeHashUpdates.setKeyHash folding the key hash and assertion steps into one
                    // call.
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, boxLocals, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, boxKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.reconcile(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, boxMaterialized, setModifier)

                    // Column with illustration, title and the numbered steps
                    val columnModifier = PaddingModifiers.paddingWithDefaults(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13
                    )
                    val top = Arrangement.Top
                    val centerHorizontally = Alignments.Defaults.centerHorizontally
                    // Children stack from the top and are centred horizontally.
                    val columnPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setCompositionLocals)
                    NodeHashUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    // The illustration gets an empty content description.
                    Images.image(
                        PainterResources.painterResource(2131231811, 0, composer),
                        "", modifier, null, null, 0.0f, null, composer, 440, 120
                    )
                    val titleModifier = PaddingModifiers.symmetricPaddingWithDefaults(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f), 17f, 0.0f, 2
                    )
                    val titleText = StringResources.stringResource(2131886940, composer)
                    val typographyLocal = Typography.localTextStyles
                    // Typography and colours are consumed from their composition locals here, so a
                    // change in either provider recomposes this body.
                    val titleStyle = (composer.consume(typographyLocal) as Typography.TextStyles).title
                    val colorsLocal = EsimColorDefaults.localColors
                    TextComposable.text(
                        titleText, titleModifier, (composer.consume(colorsLocal) as EsimColors).text,
                        0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040
                    )

                    // Each step is parsed from an HTML string resource on every pass. Compared
                    // through composer.changed, it is swapped for the remembered instance when
                    // unchanged, and stored otherwise, so stepItem sees a stable object.
                    var firstStep: Any? = AnnotatedStringHelper.fromHtml(
                        StringResources.stringResource(2131886936, composer), null, 6
                    )
                    // The note of the first step is passed straight through without remembering.
                    val firstStepNote = AnnotatedStringHelper.fromHtml(
                        StringResources.stringResource(2131886935, composer), null, 6
                    )
                    // changed and rememberedValue each read the next slot, so these calls must run
                    // in the same order on every composition; dropping one would shift every later
                    // slot.
                    val firstStepChanged = composer.changed(firstStep)
                    val rememberedFirst = composer.rememberedValue()
                    if (!firstStepChanged && rememberedFirst !== empty) {
                        firstStep = rememberedFirst
                    } else {
                        composer.updateRememberedValue(firstStep)
                    }
                    val stepSpacing = 16f
                    // Only the first step passes a note and the step spacing; steps 2 and 3 pass
                    // null and 0.0f.
                    EsimStepItems.stepItem(1, firstStep as AnnotatedText, firstStepNote, stepSpacing, composer, 3078, 0)

                    var secondStep: Any? = AnnotatedStringHelper.fromHtml(
                        StringResources.stringResource(2131886937, composer), null, 6
                    )
                    val secondStepChanged = composer.changed(secondStep)
                    val rememberedSecond = composer.rememberedValue()
                    if (!secondStepChanged && rememberedSecond !== empty) {
                        secondStep = rememberedSecond
                    } else {
                        composer.updateRememberedValue(secondStep)
                    }
                    EsimStepItems.stepItem(2, secondStep as AnnotatedText, null, 0.0f, composer, 6, 12)

                    // The resource is formatted with title and subtitle as arguments, so a change
                    // in either string gives new text and replaces the remembered value.
                    var thirdStep: Any? = AnnotatedStringHelper.fromHtml(
                        StringResources.stringResourceWithArgs(2131886939, arrayOf<Any?>(title, subtitle), composer),
                        null, 6
                    )
                    val thirdStepChanged = composer.changed(thirdStep)
                    val rememberedThird = composer.rememberedValue()
                    if (!thirdStepChanged && rememberedThird !== empty) {
                        thirdStep = rememberedThird
                    } else {
                        composer.updateRememberedValue(thirdStep)
                    }
                    EsimStepItems.stepItem(3, thirdStep as AnnotatedText, null, 0.0f, composer, 6, 12)
                    // Closes the column; the close icon that follows still belongs to the header
                    // box.
                    composer.endNode()

                    // Close icon in the top end corner of the header box
                    val topEnd = Alignments.Defaults.topEnd
                    val closeAligned = BoxAligner.align(modifier, topEnd)
                    // Remembered with actionClick as its only key: a new callback instance
                    // rebuilds the InvokeAction, and otherwise the same action object is reused.
                    val closeChanged = composer.changed(actionClick)
                    var closeClick = composer.rememberedValue()
                    if (closeChanged || closeClick === empty) {
                        closeClick = InvokeAction(1, actionClick)
                        composer.updateRememberedValue(closeClick)
                    }
                    // Wrapping order is align, clickable, background, then padding; reordering
                    // changes which area takes clicks and which gets the background.
                    val closeModifier = PaddingModifiers.symmetricPadding(
                        BackgroundModifiers.background(
                            Clickable.clickableWithDefaults(
                                closeAligned, false, null, null, closeClick as Function0<Unit>, 15
                            ),
                            (composer.consume(colorsLocal) as EsimColors).buttonBackground,
                            RoundedShapes.percent(12)
                        ),
                        8f, stepSpacing
                    )
                    IconComposable.icon(
                        PainterResources.painterResource(2131231615, 0, composer), "", closeModifier,
                        (composer.consume(colorsLocal) as EsimColors).iconTint, composer, 56, 0
                    )
                    // Closes the header box.
                    composer.endNode()

                    // The divider sits between the header box and the button, drawn in the theme's
                    // divider colour.
                    DividerComposable.divider(
                        SizeModifiers.height(
                            PaddingModifiers.paddingWithDefaults(modifier, 0.0f, 40f, 0.0f, 0.0f, 13), 1f
                        ),
                        0.0f, (composer.consume(colorsLocal) as EsimColors).divider, composer, 6, 2
                    )

                    // Confirm button
                    val buttonWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // A second slot keyed on the same callback; the button wraps it in a
                    // DismissAction, while the close icon uses InvokeAction, and both slots must
                    // stay in this order.
                    val buttonChanged = composer.changed(actionClick)
                    var buttonClick = composer.rememberedValue()
                    if (buttonChanged || buttonClick === empty) {
                        buttonClick = DismissAction(actionClick, 2)
                        composer.updateRememberedValue(buttonClick)
                    }
                    // scope.align centres the button within the caller's column, which is why
                    // receiver must be that ColumnScope.
                    val buttonModifier = scope.align(
                        PaddingModifiers.symmetricPaddingWithDefaults(
                            SizeModifiers.height(
                                Clickable.clickableWithDefaults(
                                    buttonWidth, false, null, null, buttonClick as Function0<Unit>, 15
                                ),
                                64f
                            ),
                            stepSpacing, 0.0f, 2
                        ),
                        centerHorizontally
                    )
                    val buttonPolicy = BoxLayout.measurePolicy(Alignments.Defaults.center, false)
                    val buttonKeyHash = composer.compositeKeyHashCode.hashCode()
                    val buttonLocals = composer.currentCompositionLocalMap
                    val buttonMaterialized = composer.materialize(buttonModifier)
                    if (composer.applier == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, buttonPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, buttonLocals, setCompositionLocals)
                    NodeHashUpdates.setKeyHash(buttonKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    NodeUpdater.set(composer, buttonMaterialized, setModifier)
                    // Upper-casing with Locale.ROOT gives the same label whatever the device
                    // locale.
                    val buttonText = StringResources.stringResource(2131886938, composer).uppercase(Locale.ROOT)
                    val buttonStyle = (composer.consume(typographyLocal) as Typography.TextStyles).button
                    TextComposable.text(
                        buttonText, null, (composer.consume(colorsLocal) as EsimColors).text,
                        0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, buttonStyle, composer, 0, 0, 130042
                    )
                    // Closes the button box; this branch balances three startReusableNode calls
                    // with three endNode calls.
                    composer.endNode()
                } else {
                    // Skipping keeps every node and remembered value from the last composition.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The selection may be null, in which case no coverage counts as selected.
                val selection = first as OnboardingData.CoverageSelection?
                val coverage = second as PlanCoverage
                val listener = third as AdaptiveOnboardingListener
                val composer = composerArg as Composer
                val detail = changedArg as Int

                // Here the flags are tested as passed, with mask 0x11 against 16 and no probing of
                // any argument.
                if (composer.t(detail and 1, (detail and 0x11) != 16)) {
                    // A null selection yields null, which never equals this non-null coverage.
                    val isSelected = selection?.coverage == coverage
                    // The non-short-circuit or evaluates all three changed calls, so each consumes
                    // its slot every time; with || a true first result would skip the rest and
                    // misalign the slots.
                    val keysChanged = composer.changed(selection) or
                        composer.changedInstance(listener) or
                        composer.changed(coverage.ordinal)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === empty) {
                        // The action captures selection, listener and coverage, and is rebuilt
                        // only when one of those keys changes; coverage is keyed by its ordinal.
                        onClick = OnboardingClickAction(selection, listener, coverage, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered action becomes the option's click callback.
                    PlanCoverageComposables.coverageOption(isSelected, coverage, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both kinds return Unit; their output goes into the composer.
        return Unit
    }
}
