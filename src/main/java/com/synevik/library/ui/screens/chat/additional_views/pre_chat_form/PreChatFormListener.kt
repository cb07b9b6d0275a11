/*
 * Receives the pre-chat form adapter's callbacks and turns them into state changes and actions on
 * the fragment. Edits and checkbox toggles are written into the fragment's validatorHelper.
 * Continue then checks that state in a fixed order: input fields first, then GDPR consent, then
 * the department choice. Only when all three pass does it ask the validation listener to submit.
 * Link taps open the link; long presses offer opening or copying it.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.app.c_2
import com.synevik.library.R
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers.PreChatValidatorHelper
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.dialog.showBottomMenu
import com.synevik.library.utils.extensions.showToast
import com.synevik.library.utils.uri.Link

internal class PreChatFormListener(
    private val fragment: HcPreChatFragment
) : PreChatFormAdapter.Listener {

    override fun onFieldValueChanged(key: String, value: String?) {
        // Keys match PreChatItem.key, so submitForm and the validation loop later read the same
        // entries.
        fragment.validatorHelper.fieldValues[key] = value
    }

    override fun onContinueClicked() {
        val helper = fragment.validatorHelper

        val items = helper.items

        // With no configured items there is nothing to validate, so the form is submitted at once.
        if (items.isNullOrEmpty()) {
            helper.validationListener?.submitForm()
            return
        }

        val departmentPickerItem = items.find { it.type == PreChatItem.Type.DEPARTMENT_PICKER }
        val inputItems = items.filter {
            it.type != PreChatItem.Type.DEPARTMENT_PICKER && it.type != PreChatItem.Type.GDPR_CHECKBOX
        }

        // Only INPUT rows are checked; the first failing one shows a toast and stops, so at most
        // one error appears per tap.
        for (item in inputItems) {
            if (item.type != PreChatItem.Type.INPUT) continue

            val value = helper.fieldValues[item.key] as? String
            // Null and whitespace-only both count as empty; for example "  " on a required field
            // gives REQUIRED, while an empty optional field passes without a pattern check.
            val empty = !(value?.isNotBlank() ?: false)
            val vPattern = item.validationPattern

            val reason = when {
                empty -> if (item.required) PreChatValidatorHelper.FailedReason.REQUIRED else PreChatValidatorHelper.FailedReason.NONE
                // Checks the value against the field's validation pattern
                vPattern != null -> if (value != null && c_2.A(vPattern, value)) {
                    PreChatValidatorHelper.FailedReason.NONE
                } else {
                    PreChatValidatorHelper.FailedReason.VALIDATION
                }
                else -> PreChatValidatorHelper.FailedReason.NONE
            }

            if (reason != PreChatValidatorHelper.FailedReason.NONE) {
                // Errors are reported through the validation listener's context and theme, so
                // validation stops silently if no listener is set.
                val f = helper.validationListener ?: return
                val ctx = f.requireContext()
                var label = item.text

                // A label resource, when present, replaces the item's text in the error message.
                item.labelRes?.let { ctx.getString(it)?.let { str -> label = str } }

                val color = f.themeController.theme.getPreChatTheme().getBackgroundColor()

                ctx.showToast(
                    text = when (reason) {
                        PreChatValidatorHelper.FailedReason.REQUIRED -> ctx.getString(
                            R.string.hc_prechat_field_empty_format, label
                        )
                        PreChatValidatorHelper.FailedReason.VALIDATION -> ctx.getString(
                            R.string.hc_prechat_field_invalid_format, label
                        )
                        else -> return
                    },
                    toastBackgroundColor = color
                )

                return
            }
        }

        // Consent is checked only after every input passes, and only when the form requires it.
        if (!helper.gdprChecked && helper.gdprRequired) {
            helper.validationListener?.scrollToItem(PreChatItem.Type.GDPR_CHECKBOX)

            return
        }

        // The department check comes last and applies only when the picker row exists, is required
        // and no id has been chosen.
        if (departmentPickerItem != null && helper.departmentId == null && departmentPickerItem.required) {
            helper.validationListener?.scrollToItem(PreChatItem.Type.DEPARTMENT_PICKER)

            return
        }

        helper.validationListener?.submitForm()
    }

    override fun onItemCheckedChanged(item: PreChatItem, checked: Boolean) {
        fragment.validatorHelper.gdprChecked = checked
    }

    override fun onFieldFocused(type: PreChatItem.FieldType) {
        // Any focused field opens the department picker, whatever its type.
        fragment.showDepartmentPicker()
    }

    override fun onLinkClicked(link: Link) {
        HcPreChatFragment.openLink(this.fragment, link)
    }

    override fun onLinkLongClicked(link: Link) {
        val menu = BottomMenuController.Menu.Builder().apply {
            description = link.value
            withItems(
                listOf(
                    BottomMenuDataItem.fromAction(BottomMenuDataItem.Action.OPEN_LINK),
                    BottomMenuDataItem.fromAction(BottomMenuDataItem.Action.COPY),
                )
            )
        }.build()

        showBottomMenu(fragment.context, menu, fragment.themeController, object : BottomMenuController.Listener() {
            override fun onItemClicked(uid: Int, action: BottomMenuDataItem.Action) {
                when (action) {
                    BottomMenuDataItem.Action.COPY -> {
                        // The link is copied as plain text, and the confirmation toast appears
                        // only when the clipboard service is available.
                        val text = link.value ?: return
                        val context = fragment.context ?: return
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val clip = ClipData.newPlainText("HCMessageText", text)
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip)

                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.hc_copied), Toast.LENGTH_SHORT).show()
                        }
                    }
                    BottomMenuDataItem.Action.OPEN_LINK -> {
                        HcPreChatFragment.openLink(this@PreChatFormListener.fragment, link)
                    }
                    else -> { /* Do nothing */ }
                }
            }
        })
    }
}
