/*
 * Shows each ChangeSpNameEffect as a short toast on the given context; a ShowError toasts its
 * message.
 */
package com.velrato.feature_change_sp_name.ui

import android.content.Context
import android.widget.Toast
import com.velrato.feature_change_sp_name.ChangeSpNameEffect
import kotlinx.coroutines.flow.FlowCollector

class ToastCollector(val context: Context) : FlowCollector<ChangeSpNameEffect> {
    /**
     * Runs in the collector's coroutine, here the screen's LaunchedEffect.
     */
    override suspend fun emit(value: ChangeSpNameEffect) {
        when (value) {
            is ChangeSpNameEffect.ShowError -> Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
