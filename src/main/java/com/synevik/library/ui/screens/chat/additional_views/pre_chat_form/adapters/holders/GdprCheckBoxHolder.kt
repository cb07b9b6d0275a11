/*
 * Holds one GDPR checkbox row of the pre-chat form, binding the checkbox layout once when the
 * holder is created.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcPreChatCheckboxBinding

internal class GdprCheckBoxHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    val binding = LayoutHcPreChatCheckboxBinding.bind(itemView)

    /**
     * Starts false, and nothing in this class updates it, so the code that binds the row must set
     * it.
     */
    internal var checked = false

    companion object {
        const val viewType = 0
    }

}
