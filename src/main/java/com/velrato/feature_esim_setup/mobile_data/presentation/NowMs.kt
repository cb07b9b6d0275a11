/*
 * A private function object that returns the current wall-clock time in epoch milliseconds.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

private object NowMs : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
