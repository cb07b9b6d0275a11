/*
 * Shows a message built by formatting the kbArticleMessageTranslationMissing string with a
 * knowledge-base language's name. Construction inflates the layout into this ConstraintLayout and
 * keeps references to its child views. After that, setCurrentLanguage sets the text whenever it is
 * called.
 */
package com.synevik.library.utils.views.missing_translation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.synevik.library.R
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcTranslationMissingMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ThemeController.Listener {

    private val iconView: ImageView
    private val messageText: TextView
    private val languageChips: ChipGroup

    private var themeColor: Int = HcColorDelegate.defaultThemeColor

    init {
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // findViewById lookups below only succeed after this call.
        inflate(context, R.layout.hc_translation_missing_message, this)

        iconView = findViewById(R.id.hc_translation_missing_message_icon)
        messageText = findViewById(R.id.hc_translation_missing_message_text)
        languageChips = findViewById(R.id.hc_translation_missing_message_language_chips)
    }

    fun setCurrentLanguage(language: KbConfigData.Language) {
        // The language name fills the format argument, and each call replaces the previous text
        // rather than adding to it.
        val message = context.getString(R.string.kbArticleMessageTranslationMissing, language.name)
        messageText.text = message
    }
}
