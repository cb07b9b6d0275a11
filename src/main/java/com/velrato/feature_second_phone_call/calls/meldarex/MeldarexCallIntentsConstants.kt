package com.velrato.feature_second_phone_call.calls.meldarex

object MeldarexCallIntentsConstants {
}
