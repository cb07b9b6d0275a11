/*
 * Told which chat item was tapped or long-pressed: a message (ChatMsg) for the error and delete
 * actions, or an attachment (ChatMsg.Mms) for the video player.
 */
package com.velrato.feature_second_phone_chats.details.presentation

fun interface MessageClickListener {
    fun onClick(item: Any)
}
