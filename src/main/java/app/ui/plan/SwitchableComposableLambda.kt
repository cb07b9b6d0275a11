/*
 * Holds three untyped values and a kind code, and on invocation runs one of three composable
 * bodies with them. Kind 0 renders PlanComponents.ActionText from a string, a style and a tap
 * callback. Kind 1 emits a column node by hand and fills it with an optional title and subtitle
 * header followed by body content. Every other kind forwards a class name, a method name and an
 * argument array to PreviewInvoker. Kinds other than 0 check shouldExecute and can skip, while
 * kind 0 always calls straight through.
 */
package app.ui.plan

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import app.ui.compose3.ColumnLayout
import composition.ApplierChecks
import composition.NodeUpdater
import invokers.ContentInvoker
import lambdas.ComposableLambdas
import app.runtime.ChangedFlags
import slots.HeaderContent
import slots.KeyHashUpdater
import slots.SlotLambda
import androidx.compose.ui.text.TextStyle
import tooling.PreviewInvoker
import wrappers.ComposableWrapper

class SwitchableComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Typed entry for the kind-0 ActionText form, storing the string, style and callback in first,
     * second and third in that order.
     */
    constructor(
        value: String,
        textStyle: TextStyle,
        onTap: Function0<*>,
        flags: Int
    ) : this(value as Any?, textStyle as Any?, onTap as Any?, 0)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                PlanComponents.ActionText(
                  first as String,
                  second as TextStyle,
                  third as Function0<*>,
                  p1,
                  ChangedFlags.updateChangedFlags(1)
                )
            }
            1 -> {
                val title = first as Function2<*, *, *>?
                val subtitle = second as Function2<*, *, *>?
                val body = third as ComposableLambdaImpl
                // The low two bits of p2 carry change information. When they equal 2, the composer
                // may skip, and skipToGroupEnd keeps the previous output.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Column node emitted by hand: measure policy, locals, key hash and modifier.
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.Companion.start, p1, 0)
                    val compositeKeyHash = app.font2.T()
                    val localMap = p1.currentCompositionLocalMap
                    val modifier = p1.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // A missing applier fails here, before any node is started.
                    if (p1.applier == null) {
                        ApplierChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first composition a node is created from the factory. On recomposition
                    // the existing node is reused.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    NodeUpdater.set(p1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(p1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        KeyHashUpdater.apply(compositeKeyHash, p1, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(p1, modifier, ComposeUiNode.SetModifier)
                    val titleSlot: ComposableLambdaImpl?
                    if (title == null) {
                        p1.startReplaceGroup(-97968969)
                        p1.endReplaceGroup()
                        titleSlot = null
                    } else {
                        p1.startReplaceGroup(-97968968)
                        titleSlot = ComposableLambdas.remember(1737550099, SlotLambda(0, title), p1)
                        p1.endReplaceGroup()
                    }
                    var subtitleSlot: ComposableLambdaImpl? = null
                    if (subtitle == null) {
                        p1.startReplaceGroup(-97547524)
                        p1.endReplaceGroup()
                    } else {
                        p1.startReplaceGroup(-97547523)
                        subtitleSlot = ComposableLambdas.remember(1265552690, ComposableWrapper(subtitle, 1), p1)
                        p1.endReplaceGroup()
                    }
                    // Header receives null for each absent slot. The body then runs inside the
                    // same column, below the header.
                    HeaderContent.Header(titleSlot, subtitleSlot, p1, 6)
                    ContentInvoker.invokeContent(0, p1, body)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                val className = first as String
                val methodName = second as String
                @Suppress("UNCHECKED_CAST")
                val args = third as Array<Any?>
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    PreviewInvoker.invokeComposable(className, methodName, p1, *args)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }

}
