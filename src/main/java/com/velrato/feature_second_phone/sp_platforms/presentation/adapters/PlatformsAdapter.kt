/*
 * Renders a mixed RecyclerView list of section titles, description rows and clickable social
 * platforms from PlatformUI items. ListAdapter diffs each submitted list with the item callback.
 * getItemViewType maps each PlatformUI subtype to a view type, onCreateViewHolder inflates the
 * matching holder for that type, and onBindViewHolder fills the holder from the item at that
 * position. Platform clicks go to the supplied PlatformClickListener along with the bound item.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.adapters.holders.TitleVH
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryTitleBinding
import com.velrato.feature_second_phone.databinding.ItemSocialPlatformBinding
import com.velrato.feature_second_phone.databinding.ItemSpPlatformDescriptionBinding
import com.velrato.feature_second_phone.sp_platforms.presentation.PlatformClickListener
import com.velrato.feature_second_phone.sp_platforms.presentation.PlatformUI
import com.velrato.feature_second_phone.sp_platforms.presentation.adapters.holders.DescriptionVH
import com.velrato.feature_second_phone.sp_platforms.presentation.adapters.holders.PlatformVH

class PlatformsAdapter(
    private val inflater: LayoutInflater,
    private val onPlatformClick: PlatformClickListener
) : ListAdapter<PlatformUI, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PlatformUI>() {

        /**
         * Identity is full equality of the PlatformUI values. If any field changes, DiffUtil
         * treats the row as removed and re-inserted rather than updated in place, so
         * areContentsTheSame only ever compares equal pairs.
         */
        override fun areItemsTheSame(oldItem: PlatformUI, newItem: PlatformUI) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PlatformUI,
            newItem: PlatformUI
        ): Boolean {
            // Different subclasses never count as the same content. Within a subclass, only the
            // fields the rows display are compared, so two Title items with the same title
            // count as unchanged and are not rebound.
            if (newItem::class.java == oldItem::class.java) {
                when {
                    newItem is PlatformUI.Social && oldItem is PlatformUI.Social -> {
                        return newItem.platform == oldItem.platform
                    }
                    newItem is PlatformUI.Description && oldItem is PlatformUI.Description -> {
                        // No field of Description items is compared here, so any two of them
                        // always count as identical.
                        return true
                    }
                    newItem is PlatformUI.Title && oldItem is PlatformUI.Title -> {
                        return newItem.title == oldItem.title
                    }
                    else -> return false
                }
            }
            return false
        }
    }
) {

    // These view-type ids are returned by getItemViewType and switched on in onCreateViewHolder,
    // so the two must stay in step.
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_DESCRIPTION = 1
        private const val TYPE_PLATFORM = 2
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is PlatformUI.Description -> TYPE_DESCRIPTION
            is PlatformUI.Social -> TYPE_PLATFORM
            is PlatformUI.Title -> TYPE_TITLE
        }

    // Binding happens only when the holder type and item type match; an unmatched pair leaves the
    // holder as it was.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is TitleVH && item is PlatformUI.Title -> {
                holder.binding.root.text = holder.resources.getText(item.title)
            }
            holder is PlatformVH && item is PlatformUI.Social -> {
                val platform = item.platform
                holder.binding.platformIcon.setImageResource(platform.icon)
                holder.binding.platformName.setText(platform.name)
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows, not the one it was first bound to.
                holder.itemView.setOnClickListener {
                    onPlatformClick.onPlatformClicked(item)
                }
            }
            holder is DescriptionVH && item is PlatformUI.Description -> {
                holder.binding.root.text = holder.resources.getText(item.text)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DESCRIPTION -> {
                DescriptionVH(ItemSpPlatformDescriptionBinding.inflate(inflater, parent, false))
            }
            TYPE_PLATFORM -> {
                PlatformVH(ItemSocialPlatformBinding.inflate(inflater, parent, false))
            }
            else -> {
                // TYPE_TITLE and any unrecognised view type both fall through to a title row.
                TitleVH(ItemSecondPhoneCountryTitleBinding.inflate(inflater, parent, false))
            }
        }
    }
}
