package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What to do with a contact's number, handed to the contact action dialog.
 */
@Parcelize
enum class ContactNumberActionArgs : Parcelable {
    Text,
    Call,
    Block,
    Unblock
}
