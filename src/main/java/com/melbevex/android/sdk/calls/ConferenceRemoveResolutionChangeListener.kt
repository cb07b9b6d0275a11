/*
 * Forwards each reported video size to the conference's resolution change handling.
 */
package com.melbevex.android.sdk.calls

import android.util.Size

internal class ConferenceRemoveResolutionChangeListener(
    private val conference: Conference
) : (Size) -> Unit {
    override fun invoke(size: Size) {
        conference.onResolutionChange(size)
    }
}
