/*
 * Holds one chat's summary, passable between Android components as a Parcelable.
 */
package com.velrato.feature_second_phone_chats.common.domain

import android.os.Parcelable
import com.velrato.rep_second_phone_contacts.domain.SpContact
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chat(
    val id: Int,
    var companionPhone: String,
    var myPhone: String,
    var isIncoming: Boolean,
    var isRead: Boolean,
    var lastMsg: String,
    var lastMsgDate: String,
    var contact: SpContact?,
) : Parcelable
