/*
 * Shows contacts in a RecyclerView under single-letter headers. submitContacts flattens contacts
 * into a mixed list of header Strings and SpContact items, ListAdapter diffs it with the callback
 * below, and the view type (0 header, 1 contact) decides which holder is built and bound.
 */
package com.velrato.feature_second_phone_contacts.presentation.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_contacts.databinding.ItemContactBinding
import com.velrato.feature_second_phone_contacts.databinding.ItemLettersBinding
import com.velrato.rep_second_phone_contacts.domain.SpContact
import kotlin.collections.ArrayList

class ContactsAdapter(
    private val inflater: LayoutInflater,
    private val onSpContactListener: (SpContact) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {

    /**
     * Two headers or two contacts match by equality; a header never matches a contact, so a
     * position that changes kind is redrawn.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is String && newItem is String) {
            oldItem == newItem
        } else if(oldItem is SpContact && newItem is SpContact){
            oldItem == newItem
        }else{
            false
        }
    }

    /**
     * Headers are identified by their text and contacts by id, so an edited contact keeping
     * its id updates in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is String && newItem is String) {
            oldItem == newItem
        }
        else if(oldItem is SpContact && newItem is SpContact){
            oldItem.id == newItem.id
        } else{
            false
        }
    }
}) {

    // Inserts a letter header before each group of contacts that share the same first initial.
    fun submitContacts(contactsList: List<SpContact>) {
        val itemList: ArrayList<Any> = ArrayList()
        // For one header per letter, contacts must arrive sorted by the first char of initials:
        // Al, Am, Bo give [A, Al, Am, B, Bo], but Al, Bo, An repeat an A header. Initials must be
        // non-empty, since first() is taken.
        contactsList.forEachIndexed { index, contact ->
            if (index == 0) {
                itemList.add(contact.getInitials().first().toString())
            }
            else if(contactsList[index - 1].getInitials().first().toString() != contactsList[index].getInitials().first().toString()){
                itemList.add(contact.getInitials().first().toString())
            }
            itemList.add(contact)
        }
        submitList(itemList)
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with onCreateViewHolder, which builds a header holder for any type other than
        // 1.
        return if (getItem(position) is SpContact) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Checking both holder and item types leaves a mismatched pair unbound instead of failing
        // a cast.
        if (holder is ContactVH && item is SpContact) {
            holder.binding.nameText.text = item.getInitials()
            holder.binding.phoneText.text = item.name
            // The listener is reset on every bind so a recycled row reports the contact it now
            // shows.
            holder.itemView.setOnClickListener { onSpContactListener(item) }
        } else if (holder is InitialsVH && item is String) {
            holder.binding.letterText.text = item.first().toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding = ItemContactBinding.inflate(inflater, parent, false)
                return ContactVH(binding)
            }
            else -> {
                val binding = ItemLettersBinding.inflate(inflater, parent, false)
                return InitialsVH(binding)
            }
        }
    }

    class ContactVH(val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InitialsVH(val binding: ItemLettersBinding) :
        RecyclerView.ViewHolder(binding.root)

}
