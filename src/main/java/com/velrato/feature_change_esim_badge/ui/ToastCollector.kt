/*
 * Collects eSIM badge effects and shows each ShowError message as a short toast, using the context
 * it was built with.
 */
package com.velrato.feature_change_esim_badge.ui

import android.content.Context
import android.widget.Toast
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeEffect
import kotlinx.coroutines.flow.FlowCollector

class ToastCollector(
    private val context: Context
) : FlowCollector<ChangeEsimBadgeEffect> {
    override suspend fun emit(value: ChangeEsimBadgeEffect) {
        when (value) {
            is ChangeEsimBadgeEffect.ShowError -> Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
