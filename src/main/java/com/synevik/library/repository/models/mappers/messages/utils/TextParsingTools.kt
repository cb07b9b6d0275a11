/*
 * Renders message text into an SCharSequence styled for the sender, taking the code and quote
 * colours from the theme controller's message theme for that side.
 */
package com.synevik.library.repository.models.mappers.messages.utils

import android.content.Context
import android.graphics.Color
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.text.MarkwonThemeHelper
import com.synevik.library.utils.text.SCharSequence
import com.synevik.library.utils.theme_controller.ThemeController

internal class TextParsingTools(
    private val context: Context,
    private val themeController: ThemeController
) {

    fun parseText(
        value: String,
        senderRole: MessageModel.From
    ): SCharSequence {
        // Only customer messages get the user-side theme; every other sender role gets the other
        // side's colours.
        val isSentByUser = senderRole == MessageModel.From.CUSTOMER
        val theme = themeController.getMessageTheme(isSentByUser, false)

        val builder = MarkwonThemeHelper.Builder()
        builder.linkColor = Color.RED
        builder.codeTextColor = theme.codeTextColor
        builder.codeBackgroundColor = theme.codeBackgroundColor
        builder.quoteColor = theme.accentColor
        val markwonThemeHelper = MarkwonThemeHelper(builder)

        return SCharSequence(
            context,
            markwonThemeHelper,
            value
        ).apply {
            // render is called here, so callers receive a sequence that is already rendered.
            render(false)
        }
    }
}
