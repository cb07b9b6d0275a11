/*
 * User intents for the second-phone options screen: choosing an option, which carries the chosen
 * option, or closing.
 */
package app.secondphone2

import com.velrato.core.navigation.args.SecondPhoneOptionArgs

sealed interface SecondPhoneAction : mvi.UiAction {
    data class OnOptionClick(val option: SecondPhoneOptionArgs.Option) : SecondPhoneAction

    data object OnCloseClick : SecondPhoneAction
}
