package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The country picked on the country-code screen, handed back to the screen that opened it. */
@Parcelize
data class CountryCodeResultArgs(
    val code: String,
    val name: String,
    val dialCode: String,
) : Parcelable
