/*
 * Runs the action chosen from a message's bottom menu in HcChatFragment. The listener keeps the
 * message, the part that was pressed and its text. Each branch reads a URL from the part, passes
 * the whole message to the fragment's viewModel, or asks the fragment to edit or download the
 * part.
 */
package com.synevik.library.ui.screens.chat.chat

import android.util.Log
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.shareContent

class HcChatFragmentShowMessageMenu1(
    private val fragment: HcChatFragment,
    private val message: MessageModel,
    private val part: MessagePart,
    private val text: String?
) : BottomMenuController.Listener() {
    override fun onItemSelect(position: Int, action: BottomMenuDataItem.Action) {
        // Menu actions are matched by their position in BottomMenuDataItem.Action
        when (action.ordinal) {
            1 -> {
                val vm = fragment.viewModel
                vm.generateTextToCopy(message)
            }
            // Article, file and image parts give their URL. Any other part gives null, and that
            // null is still passed to copyToClipboard.
            4, 5, 6, 3 -> {
                val content = when (part) {
                    is MessagePart.Article -> part.article.url
                    is MessagePart.File -> part.file.url
                    is MessagePart.Image -> part.url
                    else -> null
                }
                fragment.copyToClipboard(content)
            }

            // Only story and video parts give a URL here, and a story takes its URL from its type.
            7 -> {
                val content = when (part) {
                    is MessagePart.Story -> part.type.url()
                    is MessagePart.Video -> part.url
                    else -> null
                }
                fragment.copyToClipboard(content)
            }

            15 -> {
                val content = when (part) {
                    is MessagePart.Article -> part.article.url
                    is MessagePart.File -> part.file.url
                    is MessagePart.Image -> part.url
                    else -> null
                }
                // Only an article gives a title for the share sheet.
                val title = part.let {
                    if (it is MessagePart.Article) it.article.title else null
                }
                // When there is no URL, such as for a Video part, the part is downloaded with both
                // flags true. When there is a URL, it is shared as text.
                if (content != null) {
                    fragment.context?.shareContent(
                        text = content,
                        title = title
                    )
                } else {
                    fragment.downloadPart(part, true, true)
                }
            }

            9 -> {
                fragment.editMessage(text, null, null, message)
            }
            13, 14 -> {
                // Unlike the share fallback, this download passes false as the first flag.
                fragment.downloadPart(part, false, true)
            }
            17 -> {
                val vm = fragment.viewModel
                vm.cancelMessageSending(message)
            }
            18 -> {
                val vm = fragment.viewModel
                vm.retryMessageSending(message)
            }
            19 -> {
                // Writes the message's toString output to the debug log under the ChatWarden tag.
                Log.d("ChatWarden", message.toString())
            }
        }
    }
}
