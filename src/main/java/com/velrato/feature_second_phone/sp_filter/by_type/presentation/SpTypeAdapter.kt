/*
 * Shows the filter rows from SpFilterTypesViewModel in a RecyclerView, using one item layout for
 * both the All row and the per-type rows but a separate holder class for each. ListAdapter diffs
 * every submitted list with the callback below, and getItemViewType picks the holder kind. A click
 * on a row's icon is forwarded to TypeClickListener with the row as it was when last bound.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.ItemSpTypeBinding
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel.SpTypeUi
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel.SpTypeUi.All
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel.SpTypeUi.Type

class SpTypeAdapter(
    private val inflater: LayoutInflater,
    private val typeClickListener: TypeClickListener
): ListAdapter<SpTypeUi, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<SpTypeUi>() {
    /**
     * Any All row matches any other All row, and Type rows match by their NumberType alone. A
     * change in isSelected therefore keeps the row's identity and counts only as a content change.
     */
    override fun areItemsTheSame(oldItem: SpTypeUi, newItem: SpTypeUi) = oldItem is All && newItem is All ||
            oldItem is Type && newItem is Type && oldItem.type == newItem.type

    /**
     * Data class equality includes isSelected, so toggling a selection makes the row rebind in
     * place.
     */
    override fun areContentsTheSame(oldItem: SpTypeUi, newItem: SpTypeUi) = oldItem == newItem
}) {

    companion object {
        private const val VIEW_TYPE_ALL = 0
        private const val VIEW_TYPE_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when(val item = getItem(position)) {
            is All -> VIEW_TYPE_ALL
            is Type -> VIEW_TYPE_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is Type -> {
                if (holder is SpTypeVH) {
                    with(holder.binding) {
                        // The listener is set again on every bind so that it captures the current
                        // item, including its isSelected value.
                        typeIcon.setOnClickListener { typeClickListener.onTypeClick(item) }
                        typeIcon.isSelected = item.isSelected
                        typeLabel.text = item.type.name
                    }
                }
            }
            is All -> {
                if (holder is AllVH) {
                    with(holder.binding) {
                        typeIcon.setOnClickListener { typeClickListener.onTypeClick(item) }
                        typeIcon.isSelected = item.isSelected
                        typeLabel.text = holder.label
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_TYPE -> SpTypeVH(ItemSpTypeBinding.inflate(inflater, parent, false))
            else -> AllVH(ItemSpTypeBinding.inflate(inflater, parent, false))
        }
    }

    class AllVH(val binding: ItemSpTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once when the holder is created, then reused on every bind.
         */
        val label = binding.root.context.getString(R.string.ui_txt_all_types)
    }
    class SpTypeVH(val binding: ItemSpTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
