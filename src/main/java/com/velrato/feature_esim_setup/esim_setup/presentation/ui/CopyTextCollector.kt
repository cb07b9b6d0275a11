/*
 * Handles one-off screen effects: for a CopyToClipboard effect it puts the effect's text on the
 * clipboard, then shows a short confirmation toast using the given context.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation.ui

import android.content.Context
import android.widget.Toast
import com.velrato.lib_android_base.copyToClipboard
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexEffect
import kotlinx.coroutines.flow.FlowCollector

internal class CopyTextCollector(
    private val context: Context
) : FlowCollector<ZalviMexEffect> {
    override suspend fun emit(value: ZalviMexEffect) {
        when (value) {
            is ZalviMexEffect.CopyToClipboard -> {
                context.copyToClipboard(value.text)
                // The toast is shown only after the clipboard call returns.
                Toast.makeText(context, R.string.copied_to_clipboard_toast, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
