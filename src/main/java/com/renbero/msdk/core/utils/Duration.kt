/*
 * Stores a duration in milliseconds, so seconds(2) yields millis 2000 by multiplying by 1000.
 */
package com.renbero.msdk.core.utils

class Duration private constructor(val millis: Long) {
    companion object {
        fun millis(millis: Long) = Duration(millis)
        fun seconds(seconds: Long) = Duration(seconds * 1000)
    }
}
