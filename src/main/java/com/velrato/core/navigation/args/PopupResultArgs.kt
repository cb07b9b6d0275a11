package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user did in a popup: one of its three buttons (start, center, end), or dismissed it.
 */
@Parcelize
enum class PopupResultArgs : Parcelable {
    Start,
    Center,
    End,
    Dismissed
}
