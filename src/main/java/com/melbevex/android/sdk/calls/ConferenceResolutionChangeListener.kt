/*
 * Passes every size it receives straight to the conference's onResolutionChange.
 */
package com.melbevex.android.sdk.calls

import android.util.Size

internal class ConferenceResolutionChangeListener(
    private val conference: Conference
) : (Size) -> Unit {
    override fun invoke(size: Size) {
        conference.onResolutionChange(size)
    }
}
