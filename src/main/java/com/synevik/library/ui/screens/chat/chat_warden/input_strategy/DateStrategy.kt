/*
 * Replaces the text input with a panel under the keyboard area for numeric and date bot fields.
 * Resetting hides the text input and the soft keyboard, and collapses the additional container. It
 * then makes sure the panel is shown and rebuilds its content: a numeric pad for QTY or FLOAT, or
 * a three-wheel date picker for DATE. The picker reports the chosen date to the panel, which is
 * set as its listener. Answers then pass through the base validation and bot answer.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.extensions.colorWithAlpha
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.hideKeyboard
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.chat_bot_views.date.HcDatePicker
import com.synevik.library.utils.views.chat_bot_views.date.HcDayPicker
import com.synevik.library.utils.views.chat_bot_views.date.HcMonthPicker
import com.synevik.library.utils.views.chat_bot_views.date.YearPicker
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.HcInputView

internal class DateStrategy(warden: ChatWarden, state: ChatWardenState) : InputStrategy(warden, state) {

    override fun onAnswer(text: String?, filePath: Int?, uri: SUri?, answerVariant: MessageModel.AnswerVariant?) {
        // Hides the panel first; the base call then validates and sends the answer.
        binding.underKeyboard.isVisible = false
        super.onAnswer(text, filePath, uri, answerVariant)
    }

    override fun resetInput() {
        val underKeyboard = binding.underKeyboard
        super.resetInput()

        // Without bot parameters only the base reset applies, and the panel is left untouched.
        val fieldType = chatState.botParameters?.fieldType ?: return
        with(underKeyboard) {
            attachedToKeyboardEvents = false
            hideInput()
            // Qualified explicitly because inside with(underKeyboard) a bare context would resolve
            // to the view's own context property.
            this@DateStrategy.context.hideKeyboard(null)
            HcExpandableLayout.hide(binding.additionalContainer)

            // forFieldType picks the input state for the field; setInputState drops it if the chat
            // is closed.
            setInputState(HcInputView.InputState.forFieldType(fieldType))
            // Shown only when it is not visible or has no height yet (height 0 counts), so a panel
            // that is already open is not shown again.
            if (visibility != View.VISIBLE || height <= 0) {
                show()
            }
            // The background is themed only when a theme controller exists.
            themeController?.let { controller ->
                setBackgroundColor(controller.getColor("messageArea.messageMenuBackgroundColor"))
            }

            // Old content is cleared so that repeated resets never stack pads or pickers.
            removeAllViews()

            when (fieldType) {
                // QTY gets a whole-number pad; FLOAT gets one with isFloat set to true.
                MessageModel.BotParameters.FieldType.QTY -> {
                    addNumericKeyboard(isFloat = false)
                }

                MessageModel.BotParameters.FieldType.FLOAT -> {
                    addNumericKeyboard(isFloat = true)
                }

                MessageModel.BotParameters.FieldType.DATE -> {
                    val picker = HcDatePicker(context, null, 0)
                    // Inflates the wheel layout into the picker itself. The picker then looks up
                    // its year, month and day wheels by id and registers itself as the listener of
                    // each.
                    View.inflate(context, R.layout.hc_view_date_picker, picker)

                    picker.yearPicker = picker.findViewById<YearPicker>(R.id.year_picker)
                    picker.yearPicker.setOnYearSelectedListener(picker)
                    picker.monthPicker = picker.findViewById<HcMonthPicker>(R.id.month_picker)
                    picker.monthPicker.setOnMonthSelectedListener(picker)
                    picker.dayPicker = picker.findViewById<HcDayPicker>(R.id.day_picker)
                    picker.dayPicker.setOnDaySelectedListener(picker)

                    // Child wheels share the picker's own background
                    picker.yearPicker.setBackgroundDrawable(picker.background)
                    picker.monthPicker.setBackgroundDrawable(picker.background)
                    picker.dayPicker.setBackgroundDrawable(picker.background)

                    // The picker fills the whole panel.
                    picker.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The panel receives the selected date from the picker.
                    picker.setOnDateSelectedListener(underKeyboard)

                    // Styling is applied only when a theme controller exists; otherwise the picker
                    // keeps its default look.
                    themeController?.let { controller ->
                        val mainTextColor = controller.getMainTextColor(false, false)
                        picker.setTextGradual(true)
                        picker.setCyclic(true)
                        picker.setHalfVisibleItemCount(2)
                        // Unselected items use the main text colour at 50% alpha, the curtain uses
                        // 20% and its border 40%. Selected items use the full colour at 18dp,
                        // against 14dp for the rest.
                        picker.setTextColor(colorWithAlpha(mainTextColor, 0.5f))
                        picker.setSelectedItemTextColor(mainTextColor)
                        picker.setTextSize(picker.context.dpToPxInt(14))
                        picker.setSelectedItemTextSize(picker.context.dpToPxInt(18))
                        picker.setShowCurtain(true)
                        picker.setCurtainColor(colorWithAlpha(mainTextColor, 0.2f))
                        picker.setZoomInSelectedItem(true)
                        picker.setShowCurtainBorder(true)
                        picker.setCurtainBorderColor(colorWithAlpha(mainTextColor, 0.4f))
                    }
                    addView(picker)
                }

                else -> Unit
            }
        }
    }
}
