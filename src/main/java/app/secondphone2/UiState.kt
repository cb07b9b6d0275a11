/*
 * Screen state: the parsed phone options and a name flag, starting as an empty list and false.
 */
package app.secondphone2

import com.velrato.core.navigation.args.SecondPhoneOptionArgs

data class UiState(
    val options: List<SecondPhoneOptionArgs.Option> = emptyList(),
    val hasName: Boolean = false
) : mvi.UiState
