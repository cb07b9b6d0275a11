/*
 * Declares no navigation actions, because nothing can create it and its companion is empty.
 */
package com.velrato.feature_second_phone.sp_states.presentation

internal class SecondPhoneStatesFragmentDirections private constructor() {
    companion object {
    }
}
