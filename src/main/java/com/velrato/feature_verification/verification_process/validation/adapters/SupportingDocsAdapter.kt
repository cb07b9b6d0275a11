/*
 * Shows verification requirements as rows, each with a title, an optional description, a nested
 * list of document choices and an attach-document view. Rows are matched by requirement code. When
 * only the documents or the uploaded file change, the diff callback packs just those into a Bundle
 * payload, and the payload bind updates the nested adapter or the image instead of rebuilding the
 * row. A full bind creates a new DocumentAdapter and stores it on the holder, and the payload bind
 * reuses it, so a holder must get a full bind first.
 */
package com.velrato.feature_verification.verification_process.validation.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_verification.VerificationUiHelper
import com.velrato.feature_verification.databinding.ItemRequirementDocumentBinding
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel.DocumentUi
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel.RequirementUi
import java.io.File

class SupportingDocsAdapter(
    val inflater: LayoutInflater,
    val inputListener: FieldInputListener,
    val onDocumentSelected: (String, String) -> Unit,
    val onDeleteBtnClicked: (RequirementUi) -> Unit,
    val onUploadBtnClicked: (RequirementUi) -> Unit
) : ListAdapter<RequirementUi, RecyclerView.ViewHolder>(RequirementDiffCallback()) {
    /**
     * Carries the listeners down into each nested DocumentAdapter; documentAdapter is lateinit and
     * is assigned only in the full bind, so reading it before then throws.
     */
    class RequirementVH(
        val binding: ItemRequirementDocumentBinding,
        inputListener: FieldInputListener,
        onDocumentSelected: (String, String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        internal val inputListener: FieldInputListener = inputListener
        internal val onDocumentSelected: ((String, String) -> Unit) = onDocumentSelected
        internal lateinit var documentAdapter: DocumentAdapter

    }

    class RequirementDiffCallback : DiffUtil.ItemCallback<RequirementUi>() {
        override fun areItemsTheSame(
            oldItem: RequirementUi,
            newItem: RequirementUi
        ): Boolean {
            // Identity is the requirement code, so an item keeping its code is updated in place
            // rather than removed and reinserted.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: RequirementUi,
            newItem: RequirementUi
        ): Boolean {
            // Uses RequirementUi's equals; DiffUtil asks for a change payload only when this
            // returns false.
            return oldItem == newItem
        }

        /**
         * Returns null when neither documents nor uploaded file differ (for example only the name
         * changed), which makes RecyclerView do a full rebind; old documents [A] and new [A, B]
         * with the same file give a bundle holding only KEY_DOCUMENTS.
         */
        override fun getChangePayload(oldItem: RequirementUi, newItem: RequirementUi): Any? {
            val bundle = Bundle()
            val oldList = oldItem.documents
            val newList = newItem.documents
            val newFile = newItem.uploadedFile
            if (oldList != newList) {
                // Copied into an ArrayList because putParcelableArrayList takes that type.
                bundle.putParcelableArrayList(KEY_DOCUMENTS, ArrayList(newList))
            }
            if (oldItem.uploadedFile != newFile) {
                // The key is written even when newFile is null, so the payload bind receives null
                // and passes it to setImage.
                bundle.putSerializable(KEY_UPLOADED_FILE, newFile)
            }
            return if (bundle.size() == 0) null else bundle
        }

        companion object {
            private const val KEY_DOCUMENTS = "KEY_DOCUMENTS"
            private const val KEY_UPLOADED_FILE = "KEY_UPLOADED_FILE"
        }
    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position_: Int) {
        val holder: RequirementVH = holder_ as RequirementVH
        val item: RequirementUi = getItem(position_)
        // Only the first row hides its top divider.
        val isFirst = position_ == 0
        val documents_: List<DocumentUi> = item.documents
        val description_: String? = item.description
        // A fresh nested adapter is made on every full bind and given the requirement code along
        // with the holder's listeners.
        val adapter_ = DocumentAdapter(item.code, holder.inputListener, holder.onDocumentSelected)
        holder.documentAdapter = adapter_
        val binding: ItemRequirementDocumentBinding = holder.binding
        val recyclerView_ = binding.recyclerView
        recyclerView_.adapter = adapter_
        // Orientation 1 is vertical, not reversed.
        recyclerView_.layoutManager = LinearLayoutManager(recyclerView_.context, 1, false)
        val topDivider_ = binding.topDivider
        val descriptionView_ = binding.description
        topDivider_.visibility = if (isFirst) View.GONE else View.VISIBLE
        val titleView_ = binding.title
        titleView_.text = VerificationUiHelper.withRequiredMark(item.name)
        descriptionView_.text = description_
        // Description is hidden when null or empty.
        descriptionView_.visibility = if (!description_.isNullOrEmpty()) View.VISIBLE else View.GONE
        val attachDocumentView_ = binding.documentItem
        // The attached document is shown only while some document is selected
        var shouldShowSelected_ = View.GONE
        if (documents_.isNotEmpty()) {
            // For documents [unselected, selected] the loop stops at index 1 and the view becomes
            // VISIBLE; an empty list leaves it GONE.
            for (i in documents_.indices) {
                if (documents_[i].isSelected) {
                    shouldShowSelected_ = View.VISIBLE
                    break
                }
            }
        }
        attachDocumentView_.visibility = shouldShowSelected_
        attachDocumentView_.setImage(item.uploadedFile)
        // These lambdas capture the item from this full bind, and the payload bind leaves them in
        // place.
        attachDocumentView_.onDeleteListener = { this.onDeleteBtnClicked(item) }
        attachDocumentView_.onAttachListener = { this.onUploadBtnClicked(item) }
        // Submitted after the RecyclerView has its adapter and layout manager.
        adapter_.submitList(documents_)
    }

    override fun onBindViewHolder(
        holder_: RecyclerView.ViewHolder,
        position_: Int,
        payloads_: MutableList<Any>
    ) {
        val holder: RequirementVH = holder_ as RequirementVH
        // Empty payloads mean a full rebind, as when getChangePayload returned null.
        if (payloads_.isEmpty()) {
            onBindViewHolder(holder, position_)
            return
        }
        // Payloads built by RequirementDiffCallback.getChangePayload, merged oldest first so the
        // newest value of each key wins
        val b: Bundle = Bundle().apply { payloads_.forEach { putAll(it as Bundle) } }
        val binding: ItemRequirementDocumentBinding = holder.binding
        // These literals match the private key constants; each key present updates only its own
        // part of the row.
        val keys: Set<String> = b.keySet()
        for (i in keys) {
            if (i == "KEY_DOCUMENTS") {
                val newList: List<DocumentUi> = b.getParcelableArrayList(
                    i
                )!!
                // Reuses the adapter stored by the full bind, letting its own diff animate
                // document changes.
                holder.documentAdapter.submitList(newList)
                val attachedDocumentView_ = binding.documentItem
                // Same visibility rule as the full bind: visible only while some document is
                // selected.
                var shouldShowSelected_ = View.GONE
                if (newList.isNotEmpty()) {
                    for (j in newList.indices) {
                        if (newList[j].isSelected) {
                            shouldShowSelected_ = View.VISIBLE
                            break
                        }
                    }
                }
                attachedDocumentView_.visibility = shouldShowSelected_
            } else if (i == "KEY_UPLOADED_FILE") {
                // Null when the uploaded file was removed.
                val file = b.getSerializable(i) as File?
                binding.documentItem.setImage(file)
            }
        }
    }

    override fun onCreateViewHolder(parent_: ViewGroup, viewType_: Int): RecyclerView.ViewHolder {
        // Inflated unattached; RecyclerView attaches the row itself.
        val binding_ = ItemRequirementDocumentBinding.inflate(this.inflater, parent_, false)
        return RequirementVH(binding_, this.inputListener, this.onDocumentSelected)
    }
}
