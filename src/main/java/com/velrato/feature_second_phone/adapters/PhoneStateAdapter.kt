/*
 * Lists phone states under plain-text titles from an untyped item list. Items are either Strings,
 * shown as titles, or SingleCodeStateUIEntity rows showing a code and a state name; the diff
 * callback, view-type mapping and binding all branch on those two runtime types, and a tap on a
 * state row passes its entity to the constructor callback.
 */
package com.velrato.feature_second_phone.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.holders.TitleVH
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryTitleBinding
import com.velrato.feature_second_phone.databinding.ItemSpStateBinding
import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity

typealias StateClickedListener = (phoneState: SingleCodeStateUIEntity) -> Unit

class PhoneStateAdapter(
    private val inflater: LayoutInflater,
    private val onStateClickedListener: StateClickedListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {

            if (oldItem is String && newItem is String)
                return oldItem == newItem

            if (oldItem is SingleCodeStateUIEntity && newItem is SingleCodeStateUIEntity)
                // Entity equality decides whether a state row rebinds; a pair of differing types
                // is never equal.
                return oldItem == newItem

            return false
        }

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {

            if (oldItem is String && newItem is String)
                // A title string is its own key, so renaming a title removes and inserts a row
                // instead of updating it.
                return oldItem == newItem

            if (oldItem is SingleCodeStateUIEntity && newItem is SingleCodeStateUIEntity)
                // State rows are keyed by stateName; two states with the same name would be
                // matched as one item.
                return oldItem.stateName == newItem.stateName

            return false
        }

    }) {

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_PHONE_STATE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is neither type falls back to the title layout.
        return when (getItem(position)) {
            is String -> TYPE_TITLE
            is SingleCodeStateUIEntity -> TYPE_PHONE_STATE
            else -> TYPE_TITLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is TitleVH && item is String) {
            holder.binding.titleText.text = item
            return
        }

        if (holder is PhoneStateVH && item is SingleCodeStateUIEntity) {
            val binding = holder.binding
            // The numeric code is turned into text and placed into phone_code_format.
            binding.stateValue.text =
                binding.root.context.getString(R.string.phone_code_format, item.phoneCode.toString())
            binding.stateTitle.text = item.stateName
            // Reset on each bind so a recycled holder reports the state it now displays.
            holder.itemView.setOnClickListener {
                onStateClickedListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PHONE_STATE -> PhoneStateVH(ItemSpStateBinding.inflate(inflater, parent, false))
            else -> TitleVH(ItemSecondPhoneCountryTitleBinding.inflate(inflater, parent, false))
        }
    }
}
