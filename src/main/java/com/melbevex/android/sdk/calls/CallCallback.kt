/*
 * Callback for call operations, reporting either success or a CallException.
 */
package com.melbevex.android.sdk.calls

interface CallCallback {

    fun onSuccess()

    fun onFailure(exception: CallException)

}
