/*
 * Builds a CallException from this error and its mapped description.
 */
package com.melbevex.android.sdk.calls

internal fun CallError.asCallException() = CallException(this, description())
