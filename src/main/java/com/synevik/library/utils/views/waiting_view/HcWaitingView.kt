/*
 * A card that shows a welcome message with a progress bar, inflated into this LinearLayout.
 * setTheme recolours the card, the text, the links and the progress indicator from an HCTheme.
 */
package com.synevik.library.utils.views.waiting_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcWelcomeViewBinding

class HcWaitingView(
        context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true adds the layout directly as children of this view.
     */
    private val binding = LayoutHcWelcomeViewBinding
            .inflate(LayoutInflater.from(this.context), this, true)

    val textView: TextView get() = binding.synevikChatWelcomeMessageText

    fun setTheme(theme: HCTheme) {
        binding.cardContainer.setCardBackgroundColor(theme.systemAlerts.welcomeScreenBackgroundColor)
        binding.synevikChatWelcomeMessageText.apply {
            setTextColor(theme.systemAlerts.welcomeScreenTextColor)
            // Links get the same colour as the text, so they only stand out through their own
            // styling.
            setLinkTextColor(theme.systemAlerts.welcomeScreenTextColor)
        }
        binding.progressBar.setIndicatorColor(theme.chatArea.progressViewsColor)
    }

    /**
     * An empty companion object lets extension functions be declared on HcWaitingView.Companion.
     */
    companion object
}
