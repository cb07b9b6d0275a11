/*
 * Holds both the Twilio and Meldarex providers, injected by Hilt, so callers can pick either one
 * directly.
 */
package com.velrato.feature_second_phone_call.calls.domain

import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import com.velrato.feature_second_phone_call.calls.twilio.TwilioCallProvider
import javax.inject.Inject

class CallProviderSelector @Inject constructor(
    val twilioProvider: TwilioCallProvider,
    val meldarexProvider: MeldarexCallProvider
)
