package com.velrato.feature_settings.presentation.ui

/**
 * The layout ids of the profile header's children; HeaderMeasurePolicy finds each child by its
 * slot and places it there.
 */
enum class HeaderSlot {
    Gradient,
    Avatar,
    Binance,
    EmptyAvatar,
    SignIn,
    SignInDesc,
    Name,
    UserId,
    Copy,
    SignOut,
}
