package com.velrato.core.ui.compose.button

/**
 * The look of app.button.AccentWhiteButton: [White] keeps its white colours whether enabled or
 * not; [WhiteEnabledState] shows the enabled and disabled states in its colours.
 */
enum class AccentWhiteButtonStyle {
    White,
    WhiteEnabledState,
}
