package app.phone.ui

import app.discount.SecondPhoneUsaState

// One entry per phone prefix of every state.
fun List<SecondPhoneUsaState>.flattenToCodes(): ArrayList<SingleCodeStateUiState> =
    ArrayList<SingleCodeStateUiState>().also { result ->
        forEach { state ->
            result += state.prefixes.map { prefix ->
                SingleCodeStateUiState(
                    stateName = state.stateName,
                    stateShortName = state.stateShortName,
                    phoneCode = prefix.phoneCode,
                    phoneCodeFull = prefix.fullPhoneCode,
                )
            }
        }
    }
