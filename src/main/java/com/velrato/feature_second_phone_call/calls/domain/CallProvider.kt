/*
 * Defines the call contract that TwilioCallProvider implements: a CallViewModel is attached
 * through setViewModel to receive events, an incoming invite is read from an Intent and then
 * accepted or rejected, or an outgoing call is started with connect.
 */
package com.velrato.feature_second_phone_call.calls.domain

import android.content.Context
import android.content.Intent
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.rep.numbers.domain.PhoneProvider

interface CallProvider {
    val phoneProvider: PhoneProvider
    fun setMuted(muted: Boolean)
    fun acceptCall(activity: CallActivity)
    fun rejectCall(context: Context)
    fun disconnect()
    fun setViewModel(listener: CallViewModel)
    fun connect(activity: CallActivity, from: String, to: String, token: String)
    fun sendDigits(digits: String)
    fun readInviteFromIntent(intent: Intent)
}
