/*
 * Per-frame step that writes a changed value into both the animatable's own state and the shared
 * MotionState. It also flags the change in a BooleanRef held by whoever created this callback.
 */
package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.e_2
import kotlin.jvm.internal.Ref
import snapshot.MutableValueState

/**
 * Per-frame callback: passes the frame value through `Animatable.a`; when that changes it,
 * stores the result, stops the scope and sets [changed].
 */
class AnimatableUpdater(
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val state: MotionState,
    @JvmField val onUpdate: ((Animatable<*, *>) -> Unit)?,
    @JvmField val changed: Ref.BooleanRef,
) : Function1<Any?, Unit?> {
    override fun invoke(arg1: Any?): Unit {
        val target1 = arg1 as MotionScope
        // `e_2.i` runs with the scope before the frame value is read.
        e_2.i(target1, animatable.c)
        val mutableState = target1.valueState as MutableValueState<Any?>
        val aggregated = Animatable.a(animatable, mutableState.value)
        // onUpdate runs in both branches. When the value changed, it runs only after both states
        // have been written.
        if (aggregated != mutableState.value) {
            (animatable.c.b as MutableValueState<Any?>).value = aggregated
            (state.valueHolder as MutableValueState<Any?>).value = aggregated
            onUpdate?.invoke(animatable)
            target1.stop()
            changed.element = true
        } else onUpdate?.invoke(animatable)
    }
}
