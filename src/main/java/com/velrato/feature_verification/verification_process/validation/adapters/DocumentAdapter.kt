/*
 * Lists the documents that can satisfy one requirement, and each row has a selection indicator, a
 * name, an optional description and a nested list of that document's fields. A click only reports
 * the requirement and the document type through onDocumentSelected, so the row changes only once a
 * new list is submitted. DocumentDiffCallback keys rows by document type and packs selection and
 * field changes into a Bundle. The payload bind applies that Bundle to the existing row and its
 * stored FieldInfoAdapter instead of rebuilding them.
 */
package com.velrato.feature_verification.verification_process.validation.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_verification.databinding.ItemDocumentSelectionTitleBinding
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel.DetailedFieldUi
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel.DocumentUi

internal class DocumentAdapter(
    private val requirementCode: String,
    private val inputListener: FieldInputListener,
    private val onDocumentSelected: (requirementCode: String, documentCode: String) -> Unit)
    : ListAdapter<VerificationValidationViewModel.DocumentUi, DocumentAdapter.DocumentViewHolder>(DocumentDiffCallback())
{
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val ui = getItem(position)
        val document = ui.doc
        val isSelected = ui.isSelected
        // Every full bind builds a new FieldInfoAdapter and stores it on the holder for later
        // payload binds, and the previous nested adapter is dropped.
        val adapter = FieldInfoAdapter(requirementCode, document.type, LayoutInflater.from(holder.context), holder.inputListener)
        holder.fieldAdapter = adapter

        with(holder.binding) {
            with(nestedRecyclerView) {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(holder.context, RecyclerView.VERTICAL, false)
            }

            // The separator is hidden for the first document only
            horizontalV.isVisible = position != 0
            subtitleView.text = document.name
            description.text = document.description.also {
                description.isVisible = !it.isNullOrEmpty()
            }

            imageView.isSelected = isSelected
            secondView.setOnClickListener { holder.onDocumentSelected(requirementCode, document.type) }
            // The nested list shows only for the selected document, and only if it has at least
            // one field; a selected document with zero fields shows just its header.
            nestedRecyclerView.isVisible = isSelected && document.detailedFields.isNotEmpty()

            // The new adapter starts with an empty list, so this submits whenever the document has
            // fields.
            if (adapter.currentList != document.detailedFields) {
                adapter.submitList(document.detailedFields)
            }
        }
    }

    /**
     * An empty payload list falls back to the full bind; otherwise only the keys present in each
     * Bundle are applied.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        for (payload in payloads) {
            if (payload !is Bundle) continue
            for (key in payload.keySet()) {
                when (key) {
                    "detailedFields" -> {
                        val fields = payload.getParcelableArrayList<DetailedFieldUi>("detailedFields") ?: emptyList()
                        if (holder.fieldAdapter.currentList != fields) {
                            holder.fieldAdapter.submitList(fields)
                        }
                        holder.binding.nestedRecyclerView.isVisible = holder.binding.imageView.isSelected && fields.isNotEmpty()
                    }
                    "isSelected" -> {
                        val isSelected = payload.getBoolean("isSelected")
                        // isEmpty is written only together with isSelected, so it always comes
                        // from the same payload.
                        val isEmpty = payload.getBoolean("isEmpty")
                        with(holder.binding) {
                            imageView.isSelected = isSelected
                            nestedRecyclerView.isVisible = isSelected && !isEmpty
                        }
                    }
                }
            }
        }
    }

    class DocumentViewHolder(
        val binding: ItemDocumentSelectionTitleBinding,
        val inputListener: FieldInputListener,
        val onDocumentSelected: (requirementCode: String, documentCode: String) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        lateinit var fieldAdapter: FieldInfoAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentSelectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding, inputListener, onDocumentSelected)
    }

    class DocumentDiffCallback: DiffUtil.ItemCallback<DocumentUi>() {

        override fun areItemsTheSame(oldItem: DocumentUi, newItem: DocumentUi): Boolean {
            // Document type is the row identity, so two documents of the same type in one list
            // count as the same row.
            return oldItem.doc.type == newItem.doc.type
        }

        override fun areContentsTheSame(oldItem: DocumentUi, newItem: DocumentUi): Boolean {
            return oldItem.isSelected == newItem.isSelected && oldItem.doc == newItem.doc
        }

        /**
         * Returns null when the name or description changed, since the payload bind does not
         * update them, or when neither the selection nor the fields changed; RecyclerView then
         * does a full bind instead.
         */
        override fun getChangePayload(oldItem: DocumentUi, newItem: DocumentUi): Any? {
            if (oldItem.doc.name != newItem.doc.name || oldItem.doc.description != newItem.doc.description) {
                return null
            }
            val payload = Bundle()

            if (oldItem.isSelected != newItem.isSelected) {
                payload.putBoolean("isSelected", newItem.isSelected)
                // The emptiness is sent with the selection so that the payload bind can set the
                // nested list's visibility without the item.
                payload.putBoolean("isEmpty", newItem.doc.detailedFields.isEmpty())
            }
            if (oldItem.doc.detailedFields != newItem.doc.detailedFields) {
                // Copied into an ArrayList because Bundle stores parcelable lists only in that
                // type.
                payload.putParcelableArrayList("detailedFields", ArrayList(newItem.doc.detailedFields))
            }

            return if (payload.isEmpty) null else payload
        }
    }
}
