package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The image source picked in the select-image dialog: the camera or the gallery.
 */
@Parcelize
enum class SelectImageSourceArgs : Parcelable {
    CAMERA,
    GALLERY
}
