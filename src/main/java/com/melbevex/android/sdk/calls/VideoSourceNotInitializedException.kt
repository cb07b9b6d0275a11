/*
 * A VideoSourceException subtype whose message is optional and defaults to null.
 */
package com.melbevex.android.sdk.calls

class VideoSourceNotInitializedException(message: String? = null) : VideoSourceException(message)
