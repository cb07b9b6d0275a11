package com.renbero.msdk.core

/** Build constants of the SDK, sent in the X-App-Data header. */
internal object BuildKonfig {
    const val group: String = "com.renbero.msdk"
    const val version: String = "1.0.0"
}
