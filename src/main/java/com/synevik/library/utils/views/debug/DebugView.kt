/*
 * Works as a full-width debug panel: when an answer-selection view reports a picked answer, it
 * turns that answer into a Bundle for its own listener and then hides itself. Four fixed texts are
 * forwarded under the key type. Any other text is looked up as a field-type name and sent under
 * value, with a list of sample answers under data.
 */
package com.synevik.library.utils.views.debug

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.chat_bot_views.AnswerSelectionView

class DebugView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null

): FrameLayout(context, attrs),
    ThemeController.Listener,
    AnswerSelectionView.Listener
{

    companion object {
        const val DEFAULT_STATE = 0x0
    }

    interface Listener {
        fun onDataSelected(data: Bundle)
    }

    // Receives every bundle this view builds; if it is null the selection is dropped, but the view
    // still hides.
    var listener: Listener? = null

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAnswerSelected(item: MessageModel.AnswerVariant) {
        val fieldName = item.text
        // These four texts are commands, not field names, so they skip the lookup and only
        // item.value is sent.
        if (fieldName == "rating show" || fieldName == "rating hide" || fieldName == "online" || fieldName == "offline") {
            listener?.onDataSelected(bundleOf("type" to item.value))
        } else {
            // Case is ignored in the match, and text that matches no entry falls back to NONE.
            val field = MessageModel.BotParameters.FieldType.entries.find {
                fieldName.equals(it.name, ignoreCase = true)
            } ?: MessageModel.BotParameters.FieldType.NONE

            // only two field types, picked by ordinal, come with sample answers
            val data = when (field.ordinal) {
                8 -> {
                    arrayListOf(
                        MessageModel.AnswerVariant("", "Yes"),
                        MessageModel.AnswerVariant("", "No")
                    )
                }
                9 -> {
                    arrayListOf(
                        MessageModel.AnswerVariant("", "Lorem ipsum"),
                        MessageModel.AnswerVariant("", "Lorem ipsum dolor "),
                        MessageModel.AnswerVariant("", "Lorem ipsum dolor sit amet"),
                        MessageModel.AnswerVariant("", "Lorem ipsum dolor sit amet, consectetur")
                    )
                }
                else -> arrayListOf()
            }

            listener?.onDataSelected(
                bundleOf(
                    "value" to field,
                    "data" to data
                )
            )
        }
        // Runs on both branches, so any selection closes the panel.
        visibility = View.GONE
    }
}
