/*
 * Holds a date-header row whose root view is itself the text view, and bind writes the given date
 * string straight into it.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.databinding.ItemChatDateBinding

class MsgDateVH(
    binding: ItemChatDateBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(date: String) {
        binding.root.text = date
    }

    private val binding: ItemChatDateBinding = binding
}
