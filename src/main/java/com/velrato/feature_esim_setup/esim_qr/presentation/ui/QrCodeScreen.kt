/*
 * Renders the eSIM QR screen from the view model's state and turns its one-off share results into
 * a share sheet or an error toast. State drives the content, while a separate lifecycle-bound
 * effect collects share results. Each QR result is handed to shareQr, which writes the bitmap to a
 * Uri before opening the chooser.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.ui.widgets.ImageShareUtils
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.velrato.feature_esim_setup.esim_qr.presentation.ShareResult
import kotlinx.coroutines.launch
import app.ui.layout3.EsimQrContent

@Composable
fun QrCodeScreen(
    viewModel: QrCodeViewModel,
    modifier: Modifier
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(lifecycleOwner) {
        // Collection runs only while the lifecycle is at least STARTED and restarts each time it
        // returns there, so no results are handled in the background.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { result ->
                val canShow = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                when (result) {
                    is ShareResult.ShareQr -> {
                        // Launched in the composition scope so that saving the bitmap does not
                        // block the collector from taking further results.
                        if (canShow) scope.launch { shareQr(context, result.bitmap) }
                    }

                    ShareResult.ShowShareError -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.share_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    EsimQrContent(
        uiState = uiState,
        onAction = viewModel::handleAction,
        modifier = modifier
    )


}

// Saves the QR bitmap to a shareable Uri and opens the system share sheet; shows an error toast on failure.
private suspend fun shareQr(context: Context, bitmap: Bitmap) {
    // Any exception thrown while saving becomes null and is handled like a missing Uri.
    val uri = runCatching { ImageShareUtils.saveBitmapToCacheAndGetUri(context, bitmap) }.getOrNull()
    if (uri == null) {
        Toast.makeText(
            context,
            context.getString(R.string.share_error),
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content Uri.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
}
