package com.velrato.feature_second_phone_chats.list.presentation.ui

/**
 * The two anchors of a chat row's swipe: Closed (row in place) and Open (row moved towards the
 * start, showing the delete action).
 */
enum class SwipeValue {
    Closed,
    Open,
}
