/*
 * Holds one picker row of the pre-chat form, binding its layout once when constructed so the
 * adapter can reach the picker's views through binding.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcPreChatPickerBinding

internal class PickerHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    val binding = LayoutHcPreChatPickerBinding.bind(itemView)

    companion object {
        const val viewType = 0
    }

}
