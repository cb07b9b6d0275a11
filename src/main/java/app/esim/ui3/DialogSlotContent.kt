/*
 * Draws one of two composable bodies behind a single Function3, chosen by variant. Variant 0 emits
 * a title and message column, then a sibling column holding a divider and a row with two clickable
 * buttons. Any other variant shows a NoMatchPlaceholder whose click is wired to a
 * NoMatchController. firstArg and secondArg are cast on every invoke to the types that variant
 * needs, so passing mismatched values throws ClassCastException. LeaveDialog in this package
 * builds it with variant 0, passing onDismiss and then onLeave. Each branch checks the changed
 * flags first and may skip its whole body.
 */
package app.esim.ui3

import C.C_2
import C0.b_2
import D.p_2
import I.J0_2
import I.R0_2
import I.g0_2
import I.l_2
import I.x0_2
import I.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.EsimTypography
import app.lambdas.CallbackLambda
import app.lambdas.ClickLambda
import app.nomatch.NoMatchPlaceholder
import app.nomatch.logic.NoMatchController
import kotlin.jvm.functions.Function3
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchState
import h0.P_2
import h0.c2_2
import h1.f_2
import l0.c1_2
import l0.j_2

import java.util.Locale

/**
 * All three fields are vals set at construction, so a given instance renders the same branch every
 * time it is invoked.
 */
class DialogSlotContent(@JvmField val variant: Int, @JvmField val firstArg: Any, @JvmField val secondArg: Any) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val onDismiss = firstArg as () -> Unit
                val onLeave = secondArg as () -> Unit
                val columnScope = scope as I.A_2
                val composer = composerArg as Composer
                val flags = changedArg as Int
                // The first argument is false only when bit 4 of flags is set and bit 0 is clear:
                // 16 gives 16 and 16 equals 0b10000, so the body may be skipped, while 17 or 0
                // give true and the body runs.
                if (composer.shouldExecute((flags and 0b10001) != 0b10000, flags and 0b1)) {
                    // Title and message column
                    val fillWidth = R0_2.c(Modifier, 1.0f)
                    val verticalPadding = 24f
                    val textColumnModifier = x0_2.g(fillWidth, 21f, verticalPadding)
                    val topArrangement = I.c_2.c
                    val textColumnPolicy = x_2.a(topArrangement, b_2.a_2.n, composer, 48)
                    // The hash is a Long folded into an Int by hashCode, which is the low 32 bits
                    // XOR the high 32 bits; this is repeated before every node because the key
                    // changes with position.
                    val textColumnHash = composer.compositeKeyHashCode.hashCode()
                    val textColumnLocals = composer.currentCompositionLocalMap
                    val textColumnMaterialized = ComposedModifierKt.c(composer, textColumnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A layout node can only be emitted with an applier present
                    if (composer.applier == null) {
                        j_2.b()
                        throw NullPointerException()
                    }
                    // Every startReusableNode here must be matched by an endNode in the same
                    // order, or the composer's node tree goes out of step with later
                    // recompositions.
                    composer.startReusableNode()
                    // On first composition a new node is created from nodeFactory; on
                    // recomposition the existing node at this position is reused and only its
                    // setters run again.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each c1_2 call pairs a value with a ComposeUiNode setter; measure policy,
                    // locals, key hash, init and modifier follow the same sequence for every node
                    // in this file.
                    c1_2.c(composer, textColumnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    c1_2.c(composer, textColumnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    c1_2.c(composer, textColumnHash, setKeyHash)
                    val nodeInit = ComposeUiNode.k
                    c1_2.b(composer, nodeInit)
                    val setModifier = ComposeUiNode.SetModifier
                    c1_2.c(composer, textColumnMaterialized, setModifier)
                    val titleModifier = R0_2.c(Modifier, 1.0f)
                    val title = f_2.b(2131887025, composer)
                    val typographyLocal = EsimTypography.LocalTypography
                    // Typography and colors come from composer.consume, so the text follows
                    // whichever EsimTypography and EsimColors the enclosing composition provides.
                    val titleStyle = (composer.consume(typographyLocal) as EsimTypography.Styles).titleText
                    val colorsLocal = EsimColorDefaults.LocalColors
                    c2_2.c(title, titleModifier, (composer.consume(colorsLocal) as EsimColors).textPrimary, 0L, 0L, w1.g_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 48,
                            0, 130040)
                    // Receives the same 24f stored in verticalPadding that was passed to the text
                    // column modifier.
                    val messageModifier = R0_2.c(x0_2.j(Modifier, 0.0f, verticalPadding, 0.0f, 0.0f, 13), 1.0f)
                    val message = f_2.b(2131887023, composer)
                    val messageStyle = (composer.consume(typographyLocal) as EsimTypography.Styles).bodyText
                    c2_2.c(message, messageModifier, (composer.consume(colorsLocal) as EsimColors).textSecondary, 0L, 0L, w1.g_2(3), 0L, 0, false, 0, 0, messageStyle, composer, 48,
                            0, 130040)
                    // Ends the text column, so the button column opened next is its sibling, not a
                    // child.
                    composer.endNode()

                    // Divider and button row
                    val buttonsColumnModifier = R0_2.c(Modifier, 1.0f)
                    val buttonsColumnPolicy = x_2.a(topArrangement, b_2.a_2.m, composer, 0)
                    val buttonsColumnHash = composer.compositeKeyHashCode.hashCode()
                    val buttonsColumnLocals = composer.currentCompositionLocalMap
                    val buttonsColumnMaterialized = ComposedModifierKt.c(composer, buttonsColumnModifier)
                    if (composer.applier == null) {
                        j_2.b()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    c1_2.c(composer, buttonsColumnPolicy, setMeasurePolicy)
                    c1_2.c(composer, buttonsColumnLocals, setLocals)
                    // Here p_2.a receives the hash, the key-hash setter and nodeInit in a single
                    // call, where the first node passed them through separate c1_2 calls.
                    p_2.a(buttonsColumnHash, composer, setKeyHash, composer, nodeInit)
                    c1_2.c(composer, buttonsColumnMaterialized, setModifier)
                    // The divider color is read once and reused for the vertical divider placed
                    // between the two buttons further down.
                    val dividerColor = (composer.consume(colorsLocal) as EsimColors).divider
                    val dividerThickness = 1f
                    P_2.a(R0_2.d(Modifier, dividerThickness), 0.0f, dividerColor, composer, 6, 2)
                    val buttonRowModifier = R0_2.d(R0_2.c(Modifier, 1.0f), 64f)
                    val buttonRowPolicy = J0_2.a(I.c_2.a, b_2.a_2.j, composer, 0)
                    val buttonRowHash = composer.compositeKeyHashCode.hashCode()
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = ComposedModifierKt.c(composer, buttonRowModifier)
                    if (composer.applier == null) {
                        j_2.b()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    c1_2.c(composer, buttonRowPolicy, setMeasurePolicy)
                    c1_2.c(composer, buttonRowLocals, setLocals)
                    p_2.a(buttonRowHash, composer, setKeyHash, composer, nodeInit)
                    c1_2.c(composer, buttonRowMaterialized, setModifier)

                    // First button: dismiss
                    if (!(1.0f > 0.0)) {
                        J.a_2.a("invalid weight; must be greater than zero")
                    }
                    val dismissWeight = g0_2(1.0f, true)
                    val fillHeight = R0_2.b
                    val dismissWeighted = dismissWeight.then(fillHeight)
                    // The click lambda is cached in the composer's slot table: it is rebuilt only
                    // when onDismiss changed or no value has been stored yet, so an unchanged
                    // callback keeps the same lambda instance across recompositions.
                    val dismissChanged = composer.changed(onDismiss)
                    var dismissClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written; it is kept in a local
                    // and reused by the leave button check.
                    val empty = Composer.Empty
                    if (dismissChanged || dismissClick === empty) {
                        dismissClick = CallbackLambda(onDismiss, 2)
                        composer.updateRememberedValue(dismissClick)
                    }
                    val dismissClickable = C_2.d(dismissWeighted, false, null, null, dismissClick as () -> Unit, 15)
                    val buttonPadding = 16f
                    val dismissButtonModifier = x0_2.h(dismissClickable, buttonPadding, 0.0f, 2)
                    val center = b_2.a_2.e
                    val dismissBoxPolicy = l_2.d(center, false)
                    val dismissBoxHash = composer.compositeKeyHashCode.hashCode()
                    val dismissBoxLocals = composer.currentCompositionLocalMap
                    val dismissBoxMaterialized = ComposedModifierKt.c(composer, dismissButtonModifier)
                    if (composer.applier == null) {
                        j_2.b()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    c1_2.c(composer, dismissBoxPolicy, setMeasurePolicy)
                    c1_2.c(composer, dismissBoxLocals, setLocals)
                    p_2.a(dismissBoxHash, composer, setKeyHash, composer, nodeInit)
                    c1_2.c(composer, dismissBoxMaterialized, setModifier)
                    // Uppercasing with Locale.ROOT keeps the result independent of the device
                    // locale; a Turkish default locale, for instance, would turn a lowercase i
                    // into a dotted capital.
                    val dismissLabel = f_2.b(2131887024, composer).uppercase(Locale.ROOT)
                    val dismissStyle = (composer.consume(typographyLocal) as EsimTypography.Styles).buttonText
                    c2_2.c(dismissLabel, null, (composer.consume(colorsLocal) as EsimColors).textPrimary, 0L, 0L, w1.g_2(3), 0L, 0, false, 0, 0, dismissStyle, composer,
                            0, 0, 130042)
                    // Closes the dismiss box, so the divider drawn next sits inside the row
                    // between the two boxes.
                    composer.endNode()
                    P_2.b(R0_2.m(Modifier, dividerThickness), 0.0f, dividerColor, composer, 6)

                    // Second button: leave
                    if (!(1.0f > 0.0)) {
                        J.a_2.a("invalid weight; must be greater than zero")
                    }
                    val leaveWeighted = g0_2(1.0f, true).then(fillHeight)
                    val leaveChanged = composer.changed(onLeave)
                    // Remembered slots are read by position, so this read must stay right after
                    // the dismiss button's; adding or reordering rememberedValue calls above would
                    // hand each button the other's cached lambda.
                    var leaveClick = composer.rememberedValue()
                    if (leaveChanged || leaveClick === empty) {
                        leaveClick = ClickLambda(onLeave, 2)
                        composer.updateRememberedValue(leaveClick)
                    }
                    val leaveButtonModifier = x0_2.h(C_2.d(leaveWeighted, false, null, null, leaveClick as () -> Unit, 15), buttonPadding,
                            0.0f, 2)
                    val leaveBoxPolicy = l_2.d(center, false)
                    val leaveBoxHash = composer.compositeKeyHashCode.hashCode()
                    val leaveBoxLocals = composer.currentCompositionLocalMap
                    val leaveBoxMaterialized = ComposedModifierKt.c(composer, leaveButtonModifier)
                    if (composer.applier == null) {
                        j_2.b()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    c1_2.c(composer, leaveBoxPolicy, setMeasurePolicy)
                    c1_2.c(composer, leaveBoxLocals, setLocals)
                    p_2.a(leaveBoxHash, composer, setKeyHash, composer, nodeInit)
                    c1_2.c(composer, leaveBoxMaterialized, setModifier)
                    val leaveLabel = f_2.b(2131886191, composer).uppercase(Locale.ROOT)
                    val leaveStyle = (composer.consume(typographyLocal) as EsimTypography.Styles).buttonText
                    c2_2.c(leaveLabel, null, (composer.consume(colorsLocal) as EsimColors).textPrimary, 0L, 0L, w1.g_2(3), 0L, 0, false, 0, 0, leaveStyle, composer,
                            0, 0, 130042)
                    // These three endNode calls close the leave box, the button row and the button
                    // column, matching the starts made in reverse order.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            
            else -> {
                // Every variant other than 0 lands here and expects NoMatchState.Content and
                // NoMatchController as the two stored arguments.
                val state = firstArg as NoMatchState.Content
                val controller = secondArg as NoMatchController
                val itemScope = scope as K.d_2
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute((flags and 0b10001) != 0b10000, flags and 0b1)) {
                    val text = state.text
                    val modifier = x0_2.j(Modifier, 0.0f, 32f, 0.0f, 0.0f, 13)
                    // changedInstance compares by identity, so a new controller object rebuilds
                    // the click lambda even if it behaves the same.
                    val controllerChanged = composer.changedInstance(controller)
                    var onClick = composer.rememberedValue()
                    if (controllerChanged || onClick === Composer.Empty) {
                        onClick = ClickLambda(controller, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // The placeholder receives the state's text, a modifier given 32f, and the
                    // remembered click lambda.
                    NoMatchPlaceholder(48, composer, modifier, text, onClick as () -> Unit)
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
