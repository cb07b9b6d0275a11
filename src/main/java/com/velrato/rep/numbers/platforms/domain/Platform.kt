/*
 * Parcelable platform model whose icon is a drawable resource id, so instances fit into a Bundle.
 */
package com.velrato.rep.numbers.platforms.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Platform(
    val name: String,
    val code: String,
    @DrawableRes val icon: Int,
    val isPopular: Boolean,
) : Parcelable
