package com.velrato.feature_second_phone_chats.details.presentation

import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * Callable object that opens the image viewer for a single image URL.
 */
class ImageViewerOpener(private val receiver: ChatDetailsFragment) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        // This throws IllegalStateException if the fragment is detached, so invoke only while it
        // is attached.
        val context = receiver.requireContext()
        // The list always holds exactly one URL.
        val imagesList = listOf(imageUrl)
        // An empty list only logs a warning; otherwise the viewer dialog is shown, each page
        // loaded with Glide.
        StfalconImageViewer.Builder(context, imagesList) { view, url -> Glide.with(receiver).load(url).into(view) }.show()
    }
}
