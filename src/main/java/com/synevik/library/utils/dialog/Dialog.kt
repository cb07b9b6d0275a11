/*
 * Opens the bottom menu styled from the current theme's message-area colours and the library's
 * fonts. It reads the colours, loads the fonts from resources, copies them with the menu data and
 * listener into a BottomMenuController.Builder, then builds the controller and shows it.
 */
package com.synevik.library.utils.dialog

import android.content.Context
import com.synevik.library.R
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.theme_controller.ThemeController

fun showBottomMenu(
    context: Context?,
    menuData: BottomMenuController.Menu,
    themeController: ThemeController,
    listener: BottomMenuController.Listener,
) {
    // A null context shows nothing and gives no callback.
    if (context == null) return

    val theme = themeController.theme
    val menuSummaryTextColor = theme.messageArea.messageMenuSummaryTextColor
    val menuTextColor = theme.messageArea.messageMenuTextColor
    // With a custom main colour, the icons take the contrast colour of the menu background so they
    // stay readable on it; otherwise the theme's own icon colour is used.
    val menuIconColor = when {
        theme.usesCustomMainColor() -> themeController.contrastColor(theme.messageArea.messageMenuBackgroundColor)
        else -> theme.messageArea.messageMenuIconColor
    }
    val menuBackgroundColor = theme.messageArea.messageMenuBackgroundColor

    val boldFontFamily = context.loadFont(R.font.inter_bold)
    val mediumFontFamily = context.loadFont(R.font.inter_bold)
    val regularFontFamily = context.loadFont(R.font.inter_regular)

    val builder = BottomMenuController.Builder(context)
    builder.menu = menuData
    builder.summaryTextColor = menuSummaryTextColor
    builder.buttonTextColor = menuTextColor
    builder.iconColor = menuIconColor
    // The menu background colour is passed on as the icon background.
    builder.iconBackgroundColor = menuBackgroundColor
    builder.boldFontFamily = boldFontFamily
    builder.regularFontFamily = regularFontFamily
    builder.mediumFontFamily = mediumFontFamily
    builder.listener = listener
    // The builder is only read here, when the controller is made, so all fields must be set before
    // this line.
    BottomMenuController(builder).show()
}
