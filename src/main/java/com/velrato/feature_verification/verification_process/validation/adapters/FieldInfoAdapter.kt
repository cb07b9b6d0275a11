/*
 * Renders one text input per field of a single document and forwards each user edit to
 * FieldInputListener, tagged with the requirement, document and field codes. A full bind sets the
 * labels and the date handling, then replaces the row's TextWatcher. lastInput on the holder
 * remembers the last known text, so programmatic text and repeated values are not reported. A
 * change to userInput alone arrives as a Bundle and updates the text in place.
 */
package com.velrato.feature_verification.verification_process.validation.adapters

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_verification.FieldInputFilter
import com.velrato.feature_verification.FieldsValidator
import com.velrato.feature_verification.R
import com.velrato.feature_verification.VerificationUiHelper
import com.velrato.feature_verification.databinding.ItemVerificationFieldBinding
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel.DetailedFieldUi

internal class FieldInfoAdapter(
    private val requirementCode: String,
    private val documentCode: String,
    private val inflater: LayoutInflater,
    private val inputListener: FieldInputListener
) : ListAdapter<DetailedFieldUi, FieldInfoAdapter.DetailedFieldVH>(
    object : DiffUtil.ItemCallback<DetailedFieldUi>() {

        override fun areItemsTheSame(oldItem: DetailedFieldUi, newItem: DetailedFieldUi): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: DetailedFieldUi, newItem: DetailedFieldUi): Boolean {
            return oldItem == newItem
        }

        /**
         * Returns null when userInput is unchanged, so any other content change goes through a
         * full bind.
         */
        override fun getChangePayload(oldItem: DetailedFieldUi, newItem: DetailedFieldUi): Any? {
            return if (oldItem.userInput != newItem.userInput) {
                Bundle().apply { putString("userInput", newItem.userInput) }
            } else null
        }
    }
) {
    override fun onBindViewHolder(holder: DetailedFieldVH, position: Int) {
        val ui = getItem(position)
        val code = ui.code

        // Set here so that the text this bind writes counts as already known to the watcher.
        holder.lastInput = ui.userInput

        with(holder.binding) {
            val typeName = ui.name

            titleView.text = VerificationUiHelper.withRequiredMark(typeName)
            description.text = ui.description
            description.isVisible = !ui.description.isNullOrEmpty()


            // A field counts as a date when its code contains FieldsValidator.dateField; it then
            // gets the date hint instead of its name, plus a FieldInputFilter.
            val isDate = code.contains(FieldsValidator.dateField)

            inputLayout.hint = if (isDate) holder.context.getString(R.string.verification_input_date_hint) else typeName
            inputView.filters = if (isDate) arrayOf<InputFilter>(FieldInputFilter()) else emptyArray()

            // Detach the previous watcher so that setting the text below is not reported as user input
            holder.watcher?.let { inputView.removeTextChangedListener(it) }

            // Only text that differs is written, so a rebind leaves matching text untouched.
            if (inputView.text.toString() != ui.userInput) {
                inputView.setText(ui.userInput)
            }

            holder.watcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable?.toString() ?: ""
                    // Only text that differs from lastInput reaches the listener, so the same
                    // value is never reported twice in a row.
                    if (input == holder.lastInput) return
                    holder.lastInput = input
                    holder.inputListener.onFieldInput(requirementCode, documentCode, code, input)
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also {
                inputView.addTextChangedListener(it)
            }
        }
    }

    override fun onBindViewHolder(holder: DetailedFieldVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        for (payload in payloads) {
            if (payload !is Bundle) continue
            payload.getString("userInput")?.let { newInput ->
                val inputView = holder.binding.inputView

                // Don't overwrite what the user is currently typing
                if (!inputView.hasFocus() && inputView.text.toString() != newInput) {
                    // lastInput is updated before setText because the watcher is still attached
                    // here; the watcher then sees the new text as known and does not report it
                    // back to the listener.
                    holder.lastInput = newInput
                    inputView.setText(newInput)
                }
            }
        }
    }

    class DetailedFieldVH(
        val binding: ItemVerificationFieldBinding,
        val inputListener: FieldInputListener
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        /**
         * Holds the watcher from the last full bind so the next bind can remove it; otherwise a
         * reused holder would report through several watchers carrying stale codes.
         */
        var watcher: TextWatcher? = null
        var lastInput: String = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedFieldVH {
        val binding = ItemVerificationFieldBinding.inflate(inflater, parent, false)
        return DetailedFieldVH(binding, inputListener)
    }
}
