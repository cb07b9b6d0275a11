/*
 * Shows a pre-chat form as RecyclerView rows: a welcome title, text inputs, a department picker, a
 * consent checkbox and a continue button. Each row's type code picks its layout and holder. The
 * adapter keeps no form values. Typing, ticking, link taps, picker taps and the continue tap all
 * go to the Listener. Callers fill `items` and set `theme` before holders are created, because
 * each holder keeps the theme it was built with. Later picker and checkbox changes arrive as
 * payload updates. The same class also gives MarginItemDecoration the spacing for each row in
 * pixels.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.ButtonHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.GdprCheckBoxHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.InputHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.PickerHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.TitleHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.loadTypeface
import com.synevik.library.utils.extensions.setLinkListeners
import com.synevik.library.utils.extensions.textColorFor
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.views.divider.MarginItemDecoration

/**
 * `context` is used only to turn dp margins into pixels. `parsingTools` is used only to format the
 * welcome text in the title row.
 */
class PreChatFormAdapter(
    private val context: Context,
    private val parsingTools: TextParsingTools,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MarginItemDecoration.Listener {

    /**
     * Positions in this list are used directly for margins, binding and choosing the IME action.
     * Callers that change it must send the matching notify calls themselves.
     */
    val items: ArrayList<PreChatItem> = arrayListOf()

    /**
     * Read only in onCreateViewHolder and handed to each holder. Binding reads `holder.theme`, so
     * a new theme reaches only holders created after it is set.
     */
    var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    /**
     * Finds the first picker row. If there is none, `indexOf(null)` gives -1 and nothing is
     * notified. Otherwise it sends a Payload holding only `loading`, so only the spinner and arrow
     * are toggled instead of rebinding the whole row.
     */
    @Synchronized
    fun setDepartmentPickerLoading(loading: Boolean) {
        val item = items.find { it.type == PreChatItem.Type.DEPARTMENT_PICKER }
        val index = items.indexOf(item)
        if (index != -1) {
            notifyItemChanged(index, Payload(loading = loading))
        }
    }

    /**
     * Partial-update message for the picker row. A non-null `text` replaces the label, and a
     * non-null `loading` switches the spinner on or off.
     */
    class Payload(val text: String? = null, val loading: Boolean? = null)

    /**
     * Left and right spacing reuse the default margin, so both sides of a row always match.
     */
    override fun getLeftMargin(position: Int): Int {
        return getDefaultMargin(position)
    }

    override fun getRightMargin(position: Int): Int {
        return getDefaultMargin(position)
    }

    /**
     * Only TITLE rows get space below them; every other row gets 0.
     */
    override fun getBottomMargin(position: Int): Int {
        return when (items[position].type) {
            PreChatItem.Type.TITLE -> 22
            else -> 0
        }
    }

    /**
     * The `when` covers every type with no `else`, so adding a PreChatItem type will not compile
     * until it gets a margin here.
     */
    override fun getTopMargin(position: Int): Int {
        val dp = when (items[position].type) {
            PreChatItem.Type.TITLE -> 10
            PreChatItem.Type.DEPARTMENT_PICKER -> 10
            PreChatItem.Type.INPUT -> 10
            PreChatItem.Type.BUTTON -> 18
            PreChatItem.Type.GDPR_CHECKBOX -> 10
        }
        return ContextExt.dpToPxInt(context, dp)
    }

    /**
     * For example, a BUTTON row is 14 dp, which at a density of 2.0 becomes 28 px on each side.
     * Rows other than TITLE and BUTTON get 18 dp.
     */
    override fun getDefaultMargin(position: Int): Int {
        val dp = when (items[position].type) {
            PreChatItem.Type.TITLE -> 10
            PreChatItem.Type.BUTTON -> 14
            else -> 18
        }
        return ContextExt.dpToPxInt(context, dp)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item type's code is the view type. onCreateViewHolder and onBindViewHolder turn it back
     * into a PreChatItem.Type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type code falls back to INPUT, so an input row is inflated instead of
        // failing.
        val type = PreChatItem.Type.values().find { it.code == viewType }
            ?: PreChatItem.Type.INPUT
        return when (type) {
            PreChatItem.Type.GDPR_CHECKBOX -> {
                val view = inflater.inflate(R.layout.layout_hc_pre_chat_checkbox, parent, false)
                return GdprCheckBoxHolder(view, theme)
            }
            PreChatItem.Type.TITLE -> {
                val view = inflater.inflate(R.layout.layout_hc_pre_chat_welcome_message, parent, false)
                return TitleHolder(view, theme)
            }
            PreChatItem.Type.INPUT -> {
                val view = inflater.inflate(R.layout.layout_hc_pre_chat_input, parent, false)
                return InputHolder(view, theme)
            }
            PreChatItem.Type.BUTTON -> {
                val view = inflater.inflate(R.layout.layout_hc_pre_chat_form_continue_button, parent, false)
                return ButtonHolder(view, theme)
            }
            PreChatItem.Type.DEPARTMENT_PICKER -> {
                val view = inflater.inflate(R.layout.layout_hc_pre_chat_picker, parent, false)
                return PickerHolder(view, theme)
            }
        }
    }

    /**
     * Handles payload updates without a full rebind. With no payloads it falls through to the full
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Any non-empty payload on the checkbox row paints both the box and its text in the
            // error color, whatever the payload holds. This marks the consent as missing.
            if (holder is GdprCheckBoxHolder) {
                val color = HcColorDelegate.errorColor
                holder.binding.checkBox.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                holder.binding.text.setTextColor(color)
            }
            if (holder is PickerHolder) {
                // Only the most recent payload is applied, and it is expected to be a Payload.
                val payload = payloads.last() as Payload
                // When a text payload is present, it updates the label and returns from the bind,
                // so any `loading` value in the same payload is ignored.
                payload.text?.let {
                    holder.binding.textView.text = it
                    return
                }
                payload.loading?.let {
                    holder.binding.progressIndicator.isVisible = it
                    holder.binding.pickerIndicator.isVisible = !it
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Full bind. It styles each row from its holder's theme and wires that row's interactions to
     * the Listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val type = PreChatItem.Type.values().find { it.code == holder.itemViewType }
            ?: PreChatItem.Type.INPUT
        when (type) {
            PreChatItem.Type.GDPR_CHECKBOX -> {
                holder as GdprCheckBoxHolder
                val theme = holder.theme
                val preChatTheme = theme.preChatTheme
                val inputFieldTextColor = preChatTheme.inputFieldTextColor

                // Tapping the box flips `holder.checked`, swaps the icon and reports the new state
                // together with the item.
                val spaceHolder = holder.binding.checkBox
                spaceHolder.setColorFilter(inputFieldTextColor, PorterDuff.Mode.SRC_IN)
                spaceHolder.setOnClickListener {
                    holder.checked = !holder.checked
                    spaceHolder.setImageResource(if (holder.checked) 2131231658 else 2131231659)
                    listener.onItemCheckedChanged(item, holder.checked)
                }

                val itemRoot = holder.binding.root
                // Builds the consent sentence by putting the clickable phrase into the template.
                // The phrase is then found again with `indexOf` so that both spans cover exactly
                // that text.
                val gdprClickableArea = itemRoot.context.getString(R.string.gdpr_clickable_area)
                val gdprTemplate = itemRoot.context.getString(R.string.gdpr_template, gdprClickableArea)
                val spannable = SpannableStringBuilder(gdprTemplate)

                val startIndex = spannable.indexOf(gdprClickableArea)
                val endIndex = startIndex + gdprClickableArea.length

                // A custom main color takes priority for the link. Otherwise the pre-chat link
                // color is used, or the input text color when no link color is set.
                val overrideForegroundColor = when {
                    theme.usesCustomMainColor() -> {
                        theme.mainColor
                    }
                    else -> theme.preChatTheme.gdprLinkTextColor ?: preChatTheme.inputFieldTextColor
                }

                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            item.url?.let { listener.onLinkClicked(Link.Web(it)) }
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(overrideForegroundColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val textView = holder.binding.text
                textView.text = spannable
                textView.setTextColor(preChatTheme.inputFieldTextColor)
                textView.setHintTextColor(preChatTheme.inputFieldTextHintColor)
                // Without LinkMovementMethod, taps would never reach the ClickableSpan.
                textView.movementMethod = LinkMovementMethod.getInstance()
                // Tapping anywhere else on the text clears the error tint back to the normal
                // color, then toggles and reports the state just as the box does.
                textView.setOnClickListener {
                    holder.binding.checkBox.setColorFilter(
                        PorterDuffColorFilter(inputFieldTextColor, PorterDuff.Mode.SRC_IN)
                    )
                    holder.binding.text.setTextColor(inputFieldTextColor)
                    holder.checked = !holder.checked
                    holder.binding.checkBox.setImageResource(if (holder.checked) 2131231658 else 2131231659)
                    listener.onItemCheckedChanged(item, holder.checked)
                }

                // checked / unchecked box icons
                val checked = holder.checked
                // The icon is redrawn from `holder.checked`, which is stored on the holder and not
                // on the item.
                holder.checked = checked
                holder.binding.checkBox.setImageResource(if (checked) 2131231658 else 2131231659)
            }
            PreChatItem.Type.TITLE -> {
                holder as TitleHolder
                val binding = holder.binding
                val preChatTheme = holder.theme.preChatTheme

                binding.card.setCardBackgroundColor(preChatTheme.messageBackgroundColor)
                val text = binding.text
                text.typeface = text.context.loadTypeface(R.font.exo2_medium)
                text.setTextColor(preChatTheme.messageTextColor)
                text.setLinkTextColor(preChatTheme.messageTextColor)
                // The welcome string is parsed as if an agent sent it, so links inside it become
                // spans. Their taps and long taps are passed to the Listener below.
                text.text = parsingTools.parseText(
                    binding.root.context.getString(R.string.welcome_message),
                    MessageModel.From.AGENT
                ).build()
                text.setLinkListeners(
                    { link -> listener.onLinkLongClicked(link) },
                    { link -> listener.onLinkClicked(link) },
                    { }
                )
            }
            PreChatItem.Type.INPUT -> {
                holder as InputHolder
                val binding = holder.binding
                val preChatTheme = holder.theme.preChatTheme
                // Compares the position with three before the end of the list. For example, with 6
                // items the input at position 3 gets IME_ACTION_DONE and earlier inputs get NEXT.
                val isLast = position == items.size - 3

                // The string resource is used first. `item.text` is used only when no resource is
                // set.
                val text = item.textRes?.let {
                    binding.root.context.getString(it)
                } ?: item.text

                binding.input.apply {
                    hint = text
                    // Items without an input type use plain text input.
                    inputType = item.inputType ?: InputType.TYPE_CLASS_TEXT
                    imeOptions = if (isLast) {
                        EditorInfo.IME_ACTION_DONE
                    } else {
                        EditorInfo.IME_ACTION_NEXT
                    }
                    setTextColor(preChatTheme.inputFieldTextColor)
                    setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
                    setHintTextColor(preChatTheme.inputFieldTextHintColor)
                    // A recycled row drops the watcher of the field it showed before.
                    holder.textWatcher?.let { removeTextChangedListener(it) }
                    holder.textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        // After every edit it sends the field type's name and the full current
                        // text, not just the change.
                        override fun afterTextChanged(s: Editable?) {
                            listener.onFieldValueChanged(item.fieldType.name, s.toString())
                        }
                    }.also { addTextChangedListener(it) }
                }
                // The required marker follows `item.required` on every bind, so a recycled row
                // does not keep the previous item's marker.
                binding.requiredIndicator.isVisible = item.required
            }
            PreChatItem.Type.BUTTON -> {
                holder as ButtonHolder
                val button = holder.itemView as AppCompatButton
                val theme = holder.theme
                // A custom main color tints whatever drawable the background currently shows.
                // Without one, the theme's selector resource replaces the background.
                if (theme.usesCustomMainColor()) {
                    button.background.current.colorFilter =
                        PorterDuffColorFilter(theme.mainColor, PorterDuff.Mode.SRC_IN)
                } else {
                    button.setBackgroundResource(theme.preChatTheme.buttonContinueBackgroundSelector)
                }
                // The text color is derived from the main color in both branches, including when
                // the background came from the selector.
                button.setTextColor(theme.mainColor.textColorFor())
                button.setOnClickListener {
                    listener.onContinueClicked()
                }
            }
            PreChatItem.Type.DEPARTMENT_PICKER -> {
                holder as PickerHolder
                val binding = holder.binding
                val preChatTheme = holder.theme.preChatTheme

                // The label follows the same rule as inputs: the string resource first, then
                // `item.text`.
                val text = item.textRes?.let {
                    binding.root.context.getString(it)
                } ?: item.text

                binding.textView.apply {
                    this.text = text
                    setTextColor(preChatTheme.inputFieldTextColor)
                    setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
                    setHintTextColor(preChatTheme.inputFieldTextHintColor)

                    // Tapping the picker only reports its field type. What happens next is left to
                    // the Listener.
                    setOnClickListener { listener.onFieldFocused(item.fieldType) }
                }

                binding.pickerIndicator.setColorFilter(
                    preChatTheme.inputFieldTextColor,
                    PorterDuff.Mode.SRC_IN
                )

                // The spinner uses the hint color and stays hidden until a loading payload shows
                // it.
                binding.progressIndicator.setIndicatorColor(preChatTheme.inputFieldTextHintColor)
            }
        }
    }

    /**
     * Callbacks for everything the form rows report. `onFieldValueChanged` gets the field type's
     * name as a string, while `onFieldFocused` gets the enum itself.
     */
    interface Listener {
        fun onContinueClicked()
        fun onLinkClicked(link: Link)
        fun onLinkLongClicked(link: Link)
        fun onItemCheckedChanged(item: PreChatItem, isChecked: Boolean)
        fun onFieldValueChanged(field: String, value: String)
        fun onFieldFocused(field: PreChatItem.FieldType)
    }
}
