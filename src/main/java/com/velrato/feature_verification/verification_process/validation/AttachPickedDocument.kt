package com.velrato.feature_verification.verification_process.validation

import android.net.Uri
import app.ui.common.createPopup
import com.velrato.core.ui.widgets.FileUtils

/** Copies the picked document to a local file and attaches it under [documentId]. */
internal suspend fun VerificationValidationViewModel.attachPickedDocument(uri: Uri, documentId: String?) {
    // If no file comes back, an error popup is shown.
    val cachedFile = FileUtils.tryCopyUriToCache(context, uri)
    if (cachedFile == null) {
        navigator.navigate(createPopup(6, "Unable to retrieve the file.", null))
        return
    }
    // Nothing is attached when documentId is null.
    documentId?.let { attachFile(cachedFile, it) }
}
