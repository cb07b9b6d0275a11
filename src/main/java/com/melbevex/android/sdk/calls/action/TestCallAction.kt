/*
 * Exposes CallAction's protected lifecycle calls to tests. scheduleTimerTest passes null as the
 * timer's second argument.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.CallError

internal class TestCallAction : CallAction() {

    internal fun startTest() {
        start()
    }

    internal fun completeTest() {
        complete()
    }

    internal fun failTest(error: CallError) {
        fail(error)
    }

    internal fun scheduleTimerTest(timeout: Long) {
        scheduleTimer(timeout, null)
    }
}
