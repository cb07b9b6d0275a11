/*
 * Groups one stateless helper: for example, 2.5 becomes 3.5 while 0.0 stays 0.0.
 */
package com.velrato.rep_second_phone

object SecondPhoneConstants {

    // Zero stays zero, any other value is incremented by one
    fun incrementIfNonZero(n: Double) = if (n == 0.0) 0.0 else n + 1
}
