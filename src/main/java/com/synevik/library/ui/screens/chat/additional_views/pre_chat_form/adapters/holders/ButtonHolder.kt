/*
 * Wraps one button row view of the pre-chat form for RecyclerView reuse, keeping the theme but
 * binding nothing itself.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme

internal class ButtonHolder(
    itemView: View,
    private val theme: HCTheme,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val viewType = 0
    }

}
