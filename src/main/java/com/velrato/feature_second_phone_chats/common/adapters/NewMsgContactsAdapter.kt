/*
 * Lists contacts for choosing who receives a new message. Items are typed Any but are cast to
 * SpContact everywhere, so the submitted list must contain only SpContact. Each row shows
 * initials, the name and the first number. A contact with several numbers gets an expand button
 * that reveals one row per number. Tapping a number row or the whole row reports the choice to
 * ContactSelectListener.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.databinding.ItemContactExpandableBinding
import com.velrato.feature_second_phone_chats.databinding.LayoutContactNumberBinding
import com.velrato.feature_second_phone_chats.details.presentation.ContactSelectListener
import com.velrato.rep_second_phone_contacts.domain.SpContact

class NewMsgContactsAdapter(
    private val inflater: LayoutInflater,
    private val listener: ContactSelectListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Any item that is not an SpContact throws ClassCastException here. Rows are matched
            // by contactId and their contents by SpContact equality.
            return (oldItem as SpContact).contactId == (newItem as SpContact).contactId
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return oldItem as SpContact == newItem as SpContact
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NewMsgContactVH(ItemContactExpandableBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as NewMsgContactVH
        val contact = getItem(position) as SpContact
        // Captures this contact, so each number row reports the contact together with the number
        // that was tapped.
        val contactVH: (String) -> Unit = { number -> listener.onContactSelected(contact, number) }
        with(holder.binding) {
            headerText.text = contact.getInitials()
            primaryText.text = contact.displayName
            val numbers = contact.phoneNumbers
            // An empty phoneNumbers list throws at numbers[0]. A '+' is prefixed before
            // formatting, so stored numbers are read as lacking the plus sign.
            secondaryText.text = PhoneNumberUtils.formatNumber("+${numbers[0]}")
            // INVISIBLE keeps the button's space, so single-number rows stay aligned with
            // expandable ones.
            expandBtn.visibility = if (numbers.size == 1) View.INVISIBLE else View.VISIBLE
            // A recycled holder may still contain number rows from another contact, so the
            // container is emptied first.
            expandableContent.removeAllViews()
            if (numbers.size > 1) {
                // Each number row is attached to the container on inflation
                numbers.forEachIndexed { index, phone ->
                    LayoutContactNumberBinding.inflate(inflater, expandableContent, true).apply {
                        // Only the first number gets the check mark, which matches the number
                        // shown in the collapsed row.
                        check.visibility = if (index > 0) View.INVISIBLE else View.VISIBLE
                        numberText.text = PhoneNumberUtils.formatNumber("+$phone")
                        root.setOnClickListener {
                            contactVH(phone)
                        }
                    }
                }

                expandBtn.setOnClickListener {
                    it.changeVisibilityFor(expandableContent)
                }
            } else {
                // An empty listener replaces any expand action left over from a recycled
                // multi-number row.
                expandBtn.setOnClickListener { }
            }

            // Tapping the row itself reports the contact with a null number, while number rows
            // pass the chosen one.
            holder.itemView.setOnClickListener { listener.onContactSelected(contact, null) }
        }
    }
}
