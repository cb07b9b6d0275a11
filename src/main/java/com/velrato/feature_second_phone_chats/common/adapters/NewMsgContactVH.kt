/*
 * Holds an expandable contact row and exposes its binding so the adapter can fill the views
 * directly.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.databinding.ItemContactExpandableBinding

class NewMsgContactVH(
    val binding: ItemContactExpandableBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
