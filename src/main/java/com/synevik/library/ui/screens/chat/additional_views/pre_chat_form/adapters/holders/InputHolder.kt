/*
 * Holds one text-input row of the pre-chat form; its view binding is made once at construction, so
 * a recycled row reuses the same view references.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcPreChatInputBinding

internal class InputHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    val binding = LayoutHcPreChatInputBinding.bind(itemView)

    /**
     * The watcher the last bind added to the input, removed before the next bind adds its own.
     */
    var textWatcher: TextWatcher? = null

}
