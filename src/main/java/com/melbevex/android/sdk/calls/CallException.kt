/*
 * Exception that carries its CallError and uses the description as its message.
 */
package com.melbevex.android.sdk.calls

class CallException(val error: CallError, val description: String?) : Exception(description)
