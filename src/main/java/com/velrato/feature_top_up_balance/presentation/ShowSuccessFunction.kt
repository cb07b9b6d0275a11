/*
 * Forwards each received string to showSuccess on the held fragment, giving the screen a plain
 * callback.
 */
package com.velrato.feature_top_up_balance.presentation

import androidx.fragment.app.Fragment
import app.swipe.showSuccess

internal class ShowSuccessFunction(
    private val receiver: Fragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.showSuccess(p1)
    }
}
