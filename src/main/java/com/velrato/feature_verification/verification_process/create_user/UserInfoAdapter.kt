/*
 * Shows a list of requirement items, section headers and input fields, in a RecyclerView through a
 * ListAdapter whose DiffUtil callback matches headers by title and fields by code. When a matched
 * field's contents change, the diff hands over a Bundle holding the new user input, so only the
 * text is updated, and only while that EditText lacks focus. Field holders report every text
 * change to the shared FieldInputListener under the field's code and give focus handling to a
 * FieldFocusListener built from the holder, item and field. The view type ints route both holder
 * creation and binding to HeaderVH or DetailedFieldVH.
 */
package com.velrato.feature_verification.verification_process.create_user

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_verification.FieldInputFilter
import com.velrato.feature_verification.FieldsValidator
import com.velrato.feature_verification.R
import com.velrato.feature_verification.VerificationUiHelper
import com.velrato.feature_verification.databinding.ItemVerificationFieldBinding
import com.velrato.feature_verification.databinding.ItemVerificationHeaderBinding

class UserInfoAdapter(
    private val inflater: LayoutInflater,
    private val inputListener: FieldInputListener
) : ListAdapter<VerificationCreateUserViewModel.UserRequirementUi, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<VerificationCreateUserViewModel.UserRequirementUi>() {
    /**
     * A header never matches a field, so a change of kind is always a remove plus an insert; two
     * headers with equal titles count as the same item even when their subtitles differ.
     */
    override fun areItemsTheSame(
        oldItem: VerificationCreateUserViewModel.UserRequirementUi,
        newItem: VerificationCreateUserViewModel.UserRequirementUi
    ): Boolean {
        return when {
            oldItem is VerificationCreateUserViewModel.UserRequirementUi.Header &&
                    newItem is VerificationCreateUserViewModel.UserRequirementUi.Header ->
                oldItem.title == newItem.title

            oldItem is VerificationCreateUserViewModel.UserRequirementUi.Field &&
                    newItem is VerificationCreateUserViewModel.UserRequirementUi.Field ->
                oldItem.detailedField.code == newItem.detailedField.code

            else -> false
        }
    }

    /**
     * Uses ==, so the equality defined by the item types decides whether a matched item needs
     * rebinding at all.
     */
    override fun areContentsTheSame(
        oldItem: VerificationCreateUserViewModel.UserRequirementUi,
        newItem: VerificationCreateUserViewModel.UserRequirementUi
    ): Boolean = oldItem == newItem

    /**
     * Called only for items that are the same but whose contents differ; a null result for headers
     * makes RecyclerView run the full bind.
     */
    override fun getChangePayload(
        oldItem: VerificationCreateUserViewModel.UserRequirementUi,
        newItem: VerificationCreateUserViewModel.UserRequirementUi
    ): Any? {
        if (oldItem is VerificationCreateUserViewModel.UserRequirementUi.Field &&
            newItem is VerificationCreateUserViewModel.UserRequirementUi.Field) {
            return Bundle().apply { putString("userInput", newItem.userInput) }
        }
        return null
    }
}) {

    companion object {
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder, so the two must stay
         * in step.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_FIELD = 1
    }

    interface FieldInputListener {
        fun onFieldFocusLost(code: String)
        /**
         * Receives the whole current text after every edit, not just the changed part.
         */
        fun onFieldChanged(code: String, userInput: String)
    }

    // The when has no else branch, so the compiler requires these two cases to cover every
    // subtype.
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is VerificationCreateUserViewModel.UserRequirementUi.Header -> TYPE_HEADER
            is VerificationCreateUserViewModel.UserRequirementUi.Field -> TYPE_FIELD
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> HeaderVH(ItemVerificationHeaderBinding.inflate(inflater, parent, false))
            // Every field holder gets the adapter's one listener.
            TYPE_FIELD -> DetailedFieldVH(ItemVerificationFieldBinding.inflate(inflater, parent, false), inputListener)
            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val ui = getItem(position)) {
            is VerificationCreateUserViewModel.UserRequirementUi.Header -> (holder as HeaderVH).bind(ui)
            is VerificationCreateUserViewModel.UserRequirementUi.Field -> (holder as DetailedFieldVH).bind(ui)
        }
    }

    // Empty payloads mean a full bind; otherwise only Bundle payloads on field holders are
    // applied, and others are ignored.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (p in payloads) {
                if (p is Bundle && holder is DetailedFieldVH) {
                    // A Bundle without the userInput key is skipped.
                    val newInput = p.getString("userInput") ?: continue
                    // Don't overwrite what the user is currently typing
                    if (!holder.binding.fieldEt.hasFocus())
                        // setText fires the TextWatcher added in bind, so the listener also gets
                        // onFieldChanged with this text.
                        holder.binding.fieldEt.setText(newInput)
                }
            }
        }
    }

    class HeaderVH(val binding: ItemVerificationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VerificationCreateUserViewModel.UserRequirementUi.Header) {
            binding.title.text = item.title

            // A null subtitle is shown as empty text, and both null and empty hide the view.
            item.subtitle.let {
                binding.description.text = it ?: ""
                binding.description.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    class DetailedFieldVH(
        val binding: ItemVerificationFieldBinding,
        val inputListener: FieldInputListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Used to look up the date hint string.
         */
        val context = binding.root.context

        private var textWatcher: TextWatcher? = null

        fun bind(item: VerificationCreateUserViewModel.UserRequirementUi.Field) {
            val field = item.detailedField
            binding.title.text = with(VerificationUiHelper) { field.name.withRequiredMark() }

            field.description.let {
                binding.description.text = it
                // Visible only when the description is non-null and non-empty.
                binding.description.visibility = if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }

            // A code containing FieldsValidator.dateField as a substring gets the date hint; any
            // other code gets the field name.
            binding.fieldLayout.hint = if (field.code.contains(FieldsValidator.dateField)) context.getString(
                R.string.verification_hint_user_field_date
            ) else field.name
            // The empty array clears a FieldInputFilter left from an earlier date item when a
            // recycled holder is rebound.
            binding.fieldEt.filters =
                if (field.code.contains(FieldsValidator.dateField)) arrayOf<InputFilter>(FieldInputFilter()) else arrayOf()
            textWatcher?.let { binding.fieldEt.removeTextChangedListener(it) }
            binding.fieldEt.setText(item.userInput)
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    inputListener.onFieldChanged(field.code, s.toString())
                }
            }.also { binding.fieldEt.addTextChangedListener(it) }
            // Focus has a single listener property, so this replaces the one set for a previous
            // item.
            binding.fieldEt.onFocusChangeListener = FieldFocusListener(this, item, field)
        }
    }
}
