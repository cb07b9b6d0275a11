// Stand-in for Android-Oembed-Video's link check (not served here).
package com.gapps.library.utils

import com.gapps.library.api.VideoHosting

/** True when the text is a link to a video on one of the hostings the VideoService knows. */
fun String?.isVideoUrl(): Boolean {
    val url = this?.trim() ?: return false
    return VideoHosting.entries.any { it.pattern.matches(url) }
}
