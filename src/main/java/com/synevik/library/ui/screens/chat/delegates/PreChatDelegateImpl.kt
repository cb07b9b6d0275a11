/*
 * Builds the pre-chat form. `loadPreChatItems` keeps every item in `allItems` and shows only
 * input, GDPR checkbox and department picker items in `visibleItems`. When a user is known, it
 * hides fields the user already has a non-blank value for. It must run before the lists or
 * department flags are read, and each run clears both lists and resets `departmentId`.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

internal class PreChatDelegateImpl(
    private val getUserUseCase: HcGetUserModelUseCase,
    private val preChatDataUseCase: HcPreChatDataUseCase,
) : PreChatDelegate {

    var hasDepartmentPicker = false
    var departmentPickerRequired = false
    var departmentId : Int? = null
    var formSubmitted = false

    val allItems = arrayListOf<PreChatItem>()
    val visibleItems = arrayListOf<PreChatItem>()

    fun loadPreChatItems() {
        val filledItems: List<PreChatItem>

        getUserUseCase.repository.getUser().let { user ->
            val preChatItems = preChatDataUseCase.getPreChatItems(false)
            allItems.clear()
            allItems.addAll(preChatItems)
            visibleItems.clear()

            // Items of other types stay in `allItems` but are never made visible.
            filledItems = preChatItems.filter { item ->
                when (item.type) {
                    PreChatItem.Type.INPUT -> true
                    PreChatItem.Type.GDPR_CHECKBOX -> true
                    PreChatItem.Type.DEPARTMENT_PICKER -> true
                    else -> false
                }
            }

            val attributesMap = user?.attributesMap
            if (user != null && attributesMap != null) {
                // Custom data is added after attributes, so on a duplicate key its value wins. For
                // example, attribute `k` = "" with custom `k` = "x" gives "x", and the field is
                // hidden.
                val allUserValues = user.customData?.let { attributesMap + it } ?: attributesMap
                // Only show fields the user has not filled in yet
                visibleItems.addAll(filledItems.filter { item ->
                    allUserValues[item.key]?.toString().isNullOrBlank()
                })
            } else {
                visibleItems.addAll(filledItems)
            }
        }

        hasDepartmentPicker = allItems.firstOrNull { item ->
            item.type == PreChatItem.Type.DEPARTMENT_PICKER
        } != null
        // Uses the first department picker item's `required` flag, and false when there is none.
        departmentPickerRequired = allItems.firstOrNull { item ->
            item.type == PreChatItem.Type.DEPARTMENT_PICKER
        }?.required ?: false
        // Cleared on every load so an earlier pick does not carry into the new form.
        departmentId = null
    }
}
