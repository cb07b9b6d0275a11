/*
 * Shows blocked phone numbers as a RecyclerView list, with one row per BlockedNumberUIEntity.
 * Because it is a ListAdapter, submitted lists are diffed against the current one. Rows count as
 * the same item when their phone strings match, and they are rebound when the entities differ.
 * Each bound row shows a flag image chosen from the number's region, the formatted number and a
 * close icon. Tapping a row passes its entity to the NumberClickListener.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.PhoneHelper
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.databinding.ItemContactNumberBinding

class BlockedNumberAdapter(
    private val layoutInflater: LayoutInflater,
    private val onNumberClickListener: NumberClickListener
) :
    ListAdapter<BlockedNumbersViewModel.BlockedNumberUIEntity, PhoneVH>(object : DiffUtil.ItemCallback<BlockedNumbersViewModel.BlockedNumberUIEntity>() {

        override fun areItemsTheSame(
            oldItem: BlockedNumbersViewModel.BlockedNumberUIEntity,
            newItem: BlockedNumbersViewModel.BlockedNumberUIEntity
        ): Boolean {
            // Only the phone string matters here, so an entry whose phoneId changed keeps the same
            // row and is redrawn rather than replaced.
            return oldItem.phone == newItem.phone
        }

        override fun areContentsTheSame(
            oldItem: BlockedNumbersViewModel.BlockedNumberUIEntity,
            newItem: BlockedNumbersViewModel.BlockedNumberUIEntity
        ): Boolean {
            // Data-class equality compares both phone and phoneId.
            return oldItem == newItem
        }

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneVH {
        val binding = ItemContactNumberBinding.inflate(layoutInflater, parent, false)
        return PhoneVH(binding)
    }

    override fun onBindViewHolder(holder: PhoneVH, position: Int) {
        val blockedNumber = getItem(position)
        with(holder.binding) {
            this.typeIcon.setImageResource(
                FlagCountryMapper.getFlagResId(
                    rootLayout.context,
                    PhoneHelper.getRegionCode(blockedNumber.phone)
                )
            )
            // The stored phone gets a leading "+" before formatting, so 15551234567 is formatted
            // as +15551234567.
            this.numberText.text =
                PhoneNumberUtils.formatNumber("+" + blockedNumber.phone)
            // This is set on every bind because a recycled row could carry any earlier state of
            // the shared item layout.
            this.icon.visibility = View.VISIBLE
            this.icon.setImageResource(R.drawable.ic_close)
            // The listener is replaced on each bind so that a recycled row reports its current
            // entity, not the one it showed before.
            this.rootLayout.setOnClickListener {
                this@BlockedNumberAdapter.onNumberClickListener.onClick(blockedNumber)
            }
        }
    }
}
