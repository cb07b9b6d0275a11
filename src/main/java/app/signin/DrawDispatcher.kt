/*
 * Applies one of four actions chosen by kind: clearing sign-in loading, drawing a gradient over
 * drawn content, disabling a sign-up button, or making search visible.
 */
package app.signin

import app.auth.signup.SignUpState
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import drawing.ContentDrawScope
import drawing.DrawScope
import graphics.BrushFactory
import graphics.ColorValue
import secondphone.home.UiState

class DrawDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SignInUiState).copy(isLoading = false)
        1 -> {
            // gradientSize is turned into pixels by the scope's toPx before it reaches
            // createGradient, so the result depends on the scope's density.
            val gradientSize = ChatDetailsContentKt.gradientSize
            (p1 as ContentDrawScope).run {
                // The content must be drawn before the rectangle; in the reverse order the content
                // would paint over the gradient.
                drawContent()
                // paints a gradient over the drawn content
                DrawScope.drawRect(
                    this,
                    BrushFactory.Companion.createGradient(
                        listOf(ColorValue(ColorValue.gradientStart), ColorValue(ColorValue.gradientEnd)),
                        toPx(gradientSize),
                        8
                    ),
                    0L, 0L, 0f, null, null, 62
                )
            }
            // Unit keeps this branch's value in line with the Any? result type.
            Unit
        }
        2 -> (p1 as SignUpState).copy(btnEnabled = false)
        else -> (p1 as UiState).copy(isSearchVisible = true)
    }
}
