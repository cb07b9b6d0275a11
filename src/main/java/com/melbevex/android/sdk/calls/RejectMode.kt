/*
 * Lists the two values a reject mode can take: Busy or Decline.
 */
package com.melbevex.android.sdk.calls

enum class RejectMode {
    Busy,
    Decline
}
