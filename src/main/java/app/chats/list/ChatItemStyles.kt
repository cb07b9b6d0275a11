package app.chats.list

import l1.j0_2

/**
 * Text styles for each part of a chat row, passed unchanged to every chat item.
 */
internal data class Styles(
    val avatar: j0_2,
    val name: j0_2,
    val message: j0_2,
    val date: j0_2,
    val delete: j0_2,
    val smsOnly: j0_2
)
