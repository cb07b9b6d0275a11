/*
 * Sealed parcelable base type. Every destination exposes a requestKey string.
 */
package com.velrato.core.navigation

import android.os.Parcelable

sealed interface Route : Parcelable {
    val requestKey: String
}
