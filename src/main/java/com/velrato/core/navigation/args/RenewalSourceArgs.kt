package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the renewal of a number was started from.
 */
@Parcelize
enum class RenewalSourceArgs : Parcelable {
    NumberMenu,
    NumberSettings
}
