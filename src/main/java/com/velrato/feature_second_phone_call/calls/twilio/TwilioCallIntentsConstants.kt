package com.velrato.feature_second_phone_call.calls.twilio

object TwilioCallIntentsConstants {

}
