/*
 * Builds the display text for a chat-status technical message from the message's tech status, the
 * optional user and the tech positive flag. With a user name, statuses 1 to 4 pick a label from
 * the hc_status_list array and status 5 uses a separate agent template. Without a name, the
 * positive flag chooses between a waiting-for-assistance text and a self status text. All output
 * goes through formatWithCustomTypeface with string resources.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.NounCase
import com.synevik.library.utils.extensions.formatWithCustomTypeface
import java.util.Locale

internal class HcChatStatusChangedFormatter(
    private val context: Context,
    private val message: MessageModel,
    private val user: HcUserModel?
) : HcTechMessageFormatter() {

    override fun format(): CharSequence {
        val userName = user?.name
        // Returns an empty string before any resource lookup when tech or its status is null.
        val status = message.tech?.status ?: return ""
        var text: CharSequence = ""

        val isPositive = message.tech?.isPositive

        if (userName != null) {
            text = when (status) {
                1, 2, 3, 4 -> {
                    // The status is 1-based into the array, so status 3 reads index 2; an array
                    // too short for it gives null, and the label falls back to an empty string.
                    context.resources.getStringArray(R.array.hc_status_list).let { array ->
                        array.getOrNull(status - 1).let {
                            context.formatWithCustomTypeface(
                                R.string.HcTechMessageFormatter_chat_status_case,
                                it ?: "",
                                userName
                            )
                        }
                    }
                }

                5 -> {
                    context.formatWithCustomTypeface(
                        R.string.HcTechMessageFormatter_agent_status_case,
                        userName
                    )
                }

                else -> ""
            }
        } else {
            // Only an explicit false takes this branch; a null positive flag falls through to the
            // self status text, the same as true.
            text = if (isPositive == false) {
                val nounCase = NounCase.NOMINATIVE
                val nounResId = R.string.HcTechMessageFormatter_chat_status
                val entryName = context.resources.getResourceEntryName(nounResId)
                // Looks up the "<entry>_<case>" variant and falls back to the base string
                val nominative = try {
                    // getIdentifier returns 0 when no "<entry>_nominative" string exists, and
                    // getString(0) throws, so the catch falls back to the base noun string.
                    context.getString(
                        context.resources.getIdentifier(
                            entryName + "_" + nounCase.name.lowercase(Locale.ROOT),
                            "string",
                            context.packageName
                        )
                    )
                } catch (e: Exception) {
                    context.getString(nounResId)
                }

                context.formatWithCustomTypeface(
                    R.string.HcTechMessageFormatter_waiting_assistance,
                    nominative
                )
            } else {
                // Uses the same 1-based lookup as above; any status outside the array, such as 0
                // or a value past its end, leaves the label empty.
                context.resources.getStringArray(R.array.hc_status_list).let { array ->
                    array.getOrNull(status - 1).let {
                        context.formatWithCustomTypeface(
                            R.string.HcTechMessageFormatter_chat_status_self,
                            it ?: ""
                        )
                    }
                }
            }
        }

        return text
    }

    companion object
}
