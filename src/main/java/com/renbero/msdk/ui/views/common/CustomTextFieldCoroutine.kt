/*
 * Runs a two-argument suspend lambda that writes a captured text into one state holder, hands it
 * to a change callback, then stores an optional transform's output in a second holder. Calling
 * invoke builds a fresh instance through create and runs its body at once, without suspending.
 */
package com.renbero.msdk.ui.views.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import l0.l0_2

@DebugMetadata(c = "com.renbero.msdk.ui.views.common.CustomTextFieldKt$CustomTextField$1$1", f="CustomTextField.kt", l=[], m="invokeSuspend")
internal class CustomTextFieldCoroutine(val value: String, val onValueChange: (String?) -> Unit, val transform: ((String?) -> String?)?, val textState: l0_2<String?>, val transformedState: l0_2<String?>, completion: Continuation<*>) : SuspendLambda(2, completion as Continuation<Any?>), Function2<Any?, Any?, Any?> {
    /**
     * The value argument is ignored; the new instance reuses every captured field and binds only
     * the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val textState = this.textState
        val transformedState = this.transformedState
        return CustomTextFieldCoroutine(this.value, this.onValueChange, this.transform, textState, transformedState, completion) as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CustomTextFieldCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Stores the new text, notifies the listener and updates the transformed text, if a transform is set.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.textState.setValue(this.value)
        this.onValueChange.invoke(this.value)
        // With no transform, the safe call gives null, so transformedState is reset to null rather
        // than left as it was.
        this.transformedState.setValue(this.transform?.invoke(this.value))
        return Unit
    }
}
