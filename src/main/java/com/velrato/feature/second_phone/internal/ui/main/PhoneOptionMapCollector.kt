/*
 * Converts each received phone option into a SecondPhoneEvent carrying the same number and emits
 * it to the wrapped downstream collector right away, keeping no state between values.
 */
package com.velrato.feature.second_phone.internal.ui.main

import com.velrato.core.navigation.args.SecondPhoneOptionArgs
import kotlinx.coroutines.flow.FlowCollector

// Turns the option picked for a phone number into the matching screen event.
internal class PhoneOptionMapCollector<T>(private val downstream: FlowCollector<SecondPhoneEvent>) : FlowCollector<SecondPhoneOptionArgs> {
    override suspend fun emit(value: SecondPhoneOptionArgs) {
        with(value) {
            // The when is used as the argument, so exactly one event is emitted per option value.
            downstream.emit(
                when (opt) {
                    SecondPhoneOptionArgs.Option.CHANGE_PHONE_NUMBER -> SecondPhoneEvent.OnPhoneChangeTitleClick(number)
                    SecondPhoneOptionArgs.Option.RENEW_PHONE_NUMBER -> SecondPhoneEvent.OnPhoneRenewClick(number)
                    SecondPhoneOptionArgs.Option.PHONE_NUMBER_SETTINGS -> SecondPhoneEvent.OnPhoneSettingsClick(number)
                    // Two delete options lead to different events: DELETE_PHONE_NUMBER gives the
                    // title click event, while DELETE_PHONE_NUMBER_CONFIRM gives the actual delete
                    // click.
                    SecondPhoneOptionArgs.Option.DELETE_PHONE_NUMBER -> SecondPhoneEvent.OnPhoneDeleteTitleClick(number)
                    SecondPhoneOptionArgs.Option.DELETE_PHONE_NUMBER_CONFIRM -> SecondPhoneEvent.OnPhoneDeleteClick(number)
                },
            )
        }
    }
}
