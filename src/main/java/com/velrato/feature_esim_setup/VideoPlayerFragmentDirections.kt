/*
 * Declares an empty directions holder for VideoPlayerFragment with no navigation actions.
 */
package com.velrato.feature_esim_setup

class VideoPlayerFragmentDirections() {
    companion object
}
