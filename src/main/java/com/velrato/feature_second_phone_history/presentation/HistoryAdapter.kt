/*
 * Shows call history rows in a RecyclerView, where each row pairs a call with an optional contact.
 * The list is diffed by call id, and row content is compared by data-class equality. Binding fills
 * in the number, name, date and call-type icon. It also wires a row tap to the call listener, and
 * the info button to the contact or number listener depending on whether a contact is present.
 */
package com.velrato.feature_second_phone_history.presentation

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_history.R
import com.velrato.feature_second_phone_history.databinding.ItemSpHistoryBinding
import com.velrato.feature_second_phone_history.domain.SpHistoryCall

internal class HistoryAdapter(
    private val inflater: LayoutInflater,
    private val callListener: FragmentListener<SpHistoryCall>,
    private val contactInfoListener: FragmentListener<SpHistoryWithContact>,
    private val numberInfoListener: FragmentListener<SpHistoryCall>,
) : ListAdapter<SpHistoryWithContact, HistoryAdapter.HistoryVH>(object : DiffUtil.ItemCallback<SpHistoryWithContact>() {
    /**
     * Data-class equality compares call and contact together, so a change to the contact alone
     * also redraws the row.
     */
    override fun areContentsTheSame(oldItem: SpHistoryWithContact, newItem: SpHistoryWithContact): Boolean =
        oldItem == newItem

    // Items are the same call when their ids match
    override fun areItemsTheSame(oldItem: SpHistoryWithContact, newItem: SpHistoryWithContact): Boolean =
        oldItem.call.id == newItem.call.id
}) {

    class HistoryVH(val binding: ItemSpHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        getItem(position).let { item ->
            val (historyCall, contact) = item
            holder.binding.run {
                // Prepends a plus to the stored phone before formatting, so "15551234567" is
                // passed as "+15551234567".
                phoneNumber.text = PhoneNumberUtils.formatNumber("+${historyCall.phone}")
                contactName.text = contact?.displayName ?: ""
                // The name view is hidden when there is no contact or when its display name is
                // empty.
                contactName.isVisible = !contact?.displayName.isNullOrEmpty()
                date.text = historyCall.date
                // Uses the selected state to flag missed calls for state-based styling in the
                // layout.
                phoneNumber.isSelected = historyCall.missed
                callTypeIcon.setImageResource(
                    if (historyCall.outgoing) R.drawable.ic_outgoing_call_rounded_24 else R.drawable.ic_call_incoming
                )
                callTypeIcon.setColorFilter(
                    root.context.getColor(
                        if (historyCall.missed) R.color.c_e_unit__glide_btn_decline else R.color.c_e_unit__glide_btn_accept
                    )
                )
                // Listeners are set again on every bind, so a recycled holder acts on the item it
                // currently shows.
                holder.itemView.setOnClickListener {
                    callListener.invoke(this@HistoryAdapter, historyCall)
                }
                infoButton.setOnClickListener {
                    // A known contact opens contact info with the whole pair. Otherwise only the
                    // call is passed on for number info.
                    if (contact != null) {
                        contactInfoListener.invoke(this@HistoryAdapter, item)
                    } else {
                        numberInfoListener.invoke(this@HistoryAdapter, historyCall)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        return HistoryVH(ItemSpHistoryBinding.inflate(inflater, parent, false))
    }

}
