/*
 * Holds the two navigation arguments of VideoPlayerFragment and rebuilds them from a Bundle.
 */
package com.velrato.feature_esim_setup

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
    val rawFileRes: Int,
    val url: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // The class loader is set before any value is read so the bundle can unparcel its
            // contents.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __rawFileRes : Int
            if (bundle.containsKey("rawFileRes")) {
                __rawFileRes = bundle.getInt("rawFileRes")
            } else {
              throw IllegalArgumentException("Required argument \"rawFileRes\" is missing and does not have an android:defaultValue")
            }
            // The url key must be present even though its value may be null. A missing key throws
            // IllegalArgumentException because there is no default.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
              throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(__rawFileRes, __url)
        }
    }
}
