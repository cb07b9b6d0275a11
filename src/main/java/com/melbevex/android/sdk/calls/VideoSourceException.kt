package com.melbevex.android.sdk.calls

/**
 * Base of the errors a video source raises while it is set up (see VideoSourceNotInitializedException).
 */
open class VideoSourceException(message: String? = null) : Exception(message)
