// Stand-in for Android-Oembed-Video's VideoPreviewModel (not served here): a video link, its hosting and the
// embed link that plays it.
package com.gapps.library.api.models.video

data class VideoPreviewModel(
    val url: String,
    val videoHosting: String,
    val linkToPlay: String,
)
