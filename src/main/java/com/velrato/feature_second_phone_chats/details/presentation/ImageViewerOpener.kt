package com.velrato.feature_second_phone_chats.details.presentation

import android.util.Log
import app.hilt.fragment.PlayerStateNotifier
import app.imageviewer.ImageViewerItems
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

/**
 * Callable object that opens an [ImageViewerDialog] for a single image URL.
 */
class ImageViewerOpener(private val receiver: ChatDetailsFragment) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        // This throws IllegalStateException if the fragment is detached, so invoke only while it
        // is attached.
        val context = receiver.requireContext()
        // The list always holds exactly one URL.
        val imagesList = listOf(imageUrl)
        ImageViewerDialog(context, ImageViewerItems(imagesList, PlayerStateNotifier(receiver))).also { viewer ->
            if (imagesList.isNotEmpty()) {
                // set the viewer's flag, then show its dialog
                viewer.c = true
                viewer.a.show()
            } else {
                Log.w(context.getString(2131887274), "Images list cannot be empty! Viewer ignored.")
            }
        }
    }
}
