package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The choice of the main tabs' add menu (CommonRoute.AddMenu): a mobile-data plan or a virtual number.
 */
@Parcelize
enum class AddMenuOptionArgs : Parcelable {
    MobileData,
    VirtualNumber
}
