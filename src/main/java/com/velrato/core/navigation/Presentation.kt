package com.velrato.core.navigation

/**
 * How a destination is shown: as a full screen, a card pushed over the stack, a dialog or a
 * bottom sheet.
 */
enum class Presentation {
    FullScreen,
    Card,
    Dialog,
    BottomSheet
}
