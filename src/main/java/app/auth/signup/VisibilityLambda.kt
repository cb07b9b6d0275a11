package app.auth.signup

import J0.r0_2

// Several lambdas share this class; `kind` selects which one runs.
class VisibilityLambda(
    val visible: Boolean,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // Only the visibility flag changes and the rest of the state is copied.
        0 -> (it as SignUpState).copy(isPasswordVisible = visible)
        else -> (it as r0_2).setAlpha(if (visible) 1f else 0f)
    }
}
