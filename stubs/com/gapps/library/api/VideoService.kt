// Stand-in for Android-Oembed-Video's VideoService (not served here): works out the hosting and the embed link
// from the video URL itself; nothing is fetched, so the preview has no title or thumbnail.
package com.gapps.library.api

import com.gapps.library.api.models.video.VideoPreviewModel

class VideoService private constructor() {

    class Builder {
        fun build() = VideoService()
    }

    fun loadVideoPreview(url: String, onSuccess: (VideoPreviewModel) -> Unit, onError: (url: String, error: String) -> Unit) {
        val hosting = VideoHosting.entries.firstNotNullOfOrNull { hosting ->
            hosting.pattern.matchEntire(url.trim())?.let { hosting to it.groupValues[1] }
        }
        if (hosting == null) {
            onError(url, "Not a supported video link")
        } else {
            onSuccess(VideoPreviewModel(url, hosting.first.title, hosting.first.embed + hosting.second))
        }
    }
}

/** The hostings recognised, each with a link pattern whose group 1 is the video id, and its embed link. */
internal enum class VideoHosting(val title: String, val pattern: Regex, val embed: String) {
    YOUTUBE(
        "YouTube",
        Regex("""(?:https?://)?(?:www\.|m\.|music\.)?(?:youtube\.com/(?:watch\?(?:.*&)?v=|embed/|shorts/|live/)|youtu\.be/)([\w-]{11})\S*"""),
        "https://www.youtube.com/embed/",
    ),
    VIMEO(
        "Vimeo",
        Regex("""(?:https?://)?(?:www\.|player\.)?vimeo\.com/(?:video/)?(\d+)\S*"""),
        "https://player.vimeo.com/video/",
    ),
    DAILYMOTION(
        "Dailymotion",
        Regex("""(?:https?://)?(?:www\.)?(?:dailymotion\.com/(?:embed/)?video/|dai\.ly/)([a-zA-Z0-9]+)\S*"""),
        "https://www.dailymotion.com/embed/video/",
    ),
    RUTUBE(
        "Rutube",
        Regex("""(?:https?://)?(?:www\.)?rutube\.ru/(?:video|play/embed)/([a-zA-Z0-9]+)\S*"""),
        "https://rutube.ru/play/embed/",
    ),
}
