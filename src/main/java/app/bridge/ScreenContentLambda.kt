/*
 * One Function2 that dispatches on kind to composable button calls, a chat-header label, or a
 * validation callback.
 */
package app.bridge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chats.ChatHeader
import app.ui.compose3.ComposeLambdaHolder
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.TextComposables
import app.ui.compose5.DrawableImagesKt
import app.ui.compose7.PhoneDialScreen
import app.ui.compose8.ChatStyles
import app.runtime.ChangedFlags
import app.ui.compose3.ColorValue
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import com.velrato.feature_verification.verification_required.VerificationRequiredScreen
import com.renbero.msdk.core.validators.custom.PanValidator

// kind selects which of the merged lambda bodies runs.
class ScreenContentLambda(val kind: Int, val function: Any, val receiver: Any) : Function2<Any?, Any?, Unit> {

    /**
     * The Int parameter is dropped; only kind, function and receiver are kept.
     */
    constructor(function: ComposeLambdaHolder, receiver: Modifier, unused: Int, kind: Int) : this(kind, function, receiver)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> VerificationRequiredScreen.AddContactButton(ChangedFlags.updateChangedFlags(1), p1 as Composer, receiver as Modifier, function as Function1<Any?, Unit>)
            1 -> PhoneDialScreen.CallButton(ChangedFlags.updateChangedFlags(49), p1 as Composer, receiver as Modifier, function as Function0<Unit>)
            2 -> {
                val header = function as ChatHeader
                with(receiver as ChatStyles) {
                    val composer = p1 as Composer
                    // Only the low two bits of p2 are used: 6 gives 2.
                    val flags = (p2 as Int).and(3)

                    // The call passes the low bit and whether flags differ from 2; when it returns
                    // false, O is called instead of emitting.
                    if (composer.t(flags.and(1), flags != 2))
                        header.label?.let {
                            composer.Y(-645313770)
                            TextComposables.Text(
                                it, PaddingModifiers.padding(DrawableImagesKt.drawableBackground(2131231044, 6, composer, Modifier), ChatDetailsContentKt.iconPadding), ColorValue.textColor,
                                0L, 0L, null, 0L,
                                0, false, 0, 0,
                                textStyle, composer, 0x180, 0,
                                131064
                            )
                            composer.S()
                        } ?: run {
                            composer.Y(-644942266)
                            composer.S()
                        } else  composer.O()
                }

            }

            else -> {
                // The callback gets the email and a flag that is true only when the validator
                // accepts it and p2 is true.
                val callback = function as ((String, Boolean) -> Unit)
                val validator = receiver as Any
                val email = p1 as String

                // A valid email with p2 false still reports false.
                callback(email, (validator as PanValidator).isValid(email) && p2 as Boolean)
            }
        }
    }
}
