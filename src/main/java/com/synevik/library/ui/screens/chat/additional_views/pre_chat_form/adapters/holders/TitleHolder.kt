/*
 * Holds the welcome-message row of the pre-chat form, binding its layout once at construction so
 * the adapter can fill its views through binding.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcPreChatWelcomeMessageBinding

internal class TitleHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    val binding = LayoutHcPreChatWelcomeMessageBinding.bind(itemView)

    companion object {
        const val viewType = 0
    }

}
