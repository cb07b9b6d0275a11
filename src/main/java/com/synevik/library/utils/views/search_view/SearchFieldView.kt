/*
 * A search input that inflates a layout holding a text field inside a card container, plus left,
 * right and clear icons. Text changes and focus changes both feed updateClearButton, which swaps
 * the right icon and the clear icon using two animators loaded once in init. A separate debounce
 * watcher forwards the current text to afterTextChangedListener. XML attributes are applied in
 * init through the same setters the public API exposes, and onAttachedToWindow trims the outer
 * margins against the card's own margins.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcSearchFieldBinding
import com.synevik.library.utils.extensions.loadTypeface
import com.synevik.library.utils.text.DebounceTypingWatcher

class SearchFieldView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var hasFocusState = false
    private var isEnabledFlag = false
    private var trimmedParams: ViewGroup.LayoutParams? = null

    private val binding: LayoutHcSearchFieldBinding
    private val primaryAnimator: Animator
    private val secondaryAnimator: Animator

    /**
     * The last state passed to updateClearButton, which lets it skip repeated calls so an
     * animation starts only when visibility actually changes.
     */
    private var clearButtonVisible: Boolean = false
    /**
     * 0 (ICON_LEFT_TYPE) makes setIcon target the left icon and any other value the right one.
     * Attribute index 13 also uses 1 for right only and 2 for both. Changing this at runtime
     * changes only which view icon returns, never any visibility.
     */
    var iconsVisibilityType: Int = 2

    private val icon: ImageView
        get() = when (iconsVisibilityType) {
            ICON_LEFT_TYPE -> binding.iconLeft
            else -> binding.iconRight
        }

    /**
     * A non-null value is installed on the inner text field, whose imeOptions default to
     * IME_ACTION_SEARCH from init.
     */
    var editorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            value?.let { binding.text.setOnEditorActionListener(it) }
            field = value
        }

    /**
     * A non-null value is wrapped in a click listener on the left icon view.
     */
    var onLeftIconClick: (() -> Unit)? = null
        set(value) {
            value?.let { binding.iconLeft.setOnClickListener { value.invoke() } }
            field = value
        }

    var onRightIconClick: (() -> Unit)? = null
        set(value) {
            value?.let { binding.iconRight.setOnClickListener { value.invoke() } }
            field = value
        }

    /**
     * Runs after the clear icon has set the text to the empty string, so the plain text watcher
     * has already handled that change.
     */
    var onClearIconClick: (() -> Unit)? = null

    /**
     * Fed only by the DebounceTypingWatcher callback, never directly by the plain TextWatcher. A
     * null text arrives as the empty string.
     */
    var afterTextChangedListener: ((text: String) -> Unit)? = null

    var onFocusChangedListener: ((hasFocus: Boolean) -> Unit)? = null

    var onInputClickListener: (() -> Unit)? = null

    /**
     * Setting goes through setTextStr, so both text watchers fire just as they do for typed input.
     */
    var text: String?
        get() {
            return binding.text.text?.toString()
        }
        set(value) {
            setTextStr(value)
        }

    init {
        binding = LayoutHcSearchFieldBinding.inflate(LayoutInflater.from(context), this, true)
        // Both animators are single shared instances that updateClearButton retargets and restarts
        // on every toggle.
        primaryAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_fade_gone)
        secondaryAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_fade_visible)

        binding.iconClear.setOnClickListener {
            binding.text.setText("")
            onClearIconClick?.invoke()
        }

        // These defaults are set before the attributes are read, so attribute indexes 7 and 6 can
        // override them.
        binding.text.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.text.inputType = InputType.TYPE_CLASS_TEXT
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Asks for the clear button only while the field is focused and holds non-blank text.
            // Emptying the text sends false.
            override fun afterTextChanged(s: Editable?) {
                updateClearButton(binding.text.hasFocus() && s.isNullOrBlank().not())
            }
        })
        binding.text.addTextChangedListener(DebounceTypingWatcher {
            afterTextChangedListener?.invoke(text ?: "")
        })
        // On focus loss hasText is always false, so the clear button is hidden before
        // onFocusChangedListener hears about it.
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            val hasText = hasFocus && binding.text.text.isNullOrEmpty().not()

            updateClearButton(
                hasText
            )

            onFocusChangedListener?.invoke(hasFocus)
        }

        binding.inputContainer.setOnClickListener { onInputClickListener?.invoke() }

        // Attribute indexes of the SearchFieldView styleable
        getContext()?.obtainStyledAttributes(attrs, R.styleable.SearchFieldView)?.apply {
            // getIndex yields only the attributes that were set. setIcon (index 14) reads
            // iconsVisibilityType, so whether it changes the left or the right view depends on
            // whether index 13 has already been applied.
            for (i in 0 until indexCount) {
                when (val index = getIndex(i)) {
                    3 -> {
                        setHintStr(getString(index))
                    }

                    14 -> {
                        setIcon(getResourceId(index, -1))
                    }

                    11 -> {
                        setIconLeft(getResourceId(index, -1))
                    }

                    12 -> {
                        setIconRight(getResourceId(index, -1))
                    }

                    2 -> {
                        setTextStr(getString(index))
                    }

                    7 -> {
                        binding.text.imeOptions = getInt(index, EditorInfo.IME_ACTION_SEARCH)
                    }

                    // The value is read as a resource id and resolved to a color, with
                    // android.R.color.darker_gray as the fallback when there is no reference. The
                    // tint then reaches the left, right and clear icons.
                    1 -> {
                        setIconTint(
                            ResourcesCompat.getColor(
                                context.resources,
                                getResourceId(
                                    index,
                                    android.R.color.darker_gray
                                ),
                                null
                            )
                        )
                    }

                    0 -> {
                        setTextColor(getColor(index, Color.GRAY))
                    }

                    10 -> {
                        binding.text.setHintTextColor(getColor(index, Color.GRAY))
                    }

                    13 -> {
                        iconsVisibilityType = getInt(index, 2)
                        // The mapping is 0 for the left icon only, 1 for the right only, 2 for
                        // both, and any other value hides both.
                        binding.iconRight.visibility = if (iconsVisibilityType == 1 || iconsVisibilityType == 2) View.VISIBLE else View.GONE
                        binding.iconLeft.visibility = if (iconsVisibilityType == ICON_LEFT_TYPE || iconsVisibilityType == 2) View.VISIBLE else View.GONE
                    }

                    4 -> {
                        binding.text.maxLines = getInt(index, 1)
                    }

                    6 -> {
                        binding.text.inputType = getInt(
                            index,
                            InputType.TYPE_NULL
                        )
                    }

                    5 -> {
                        // A negative or absent length keeps the existing filters. Otherwise the
                        // new array replaces them; for example, 50 caps input at 50 characters.
                        val maxLength = getInt(index, -1)
                        if (maxLength >= 0) {
                            binding.text.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(maxLength)
                            )
                        }
                    }

                    9 -> {
                        // Only the value 1 switches to the medium typeface; any other value keeps
                        // the current one.
                        if (getInt(index, 0) == 1)
                            binding.text.typeface = loadTypeface(context, R.font.mediumtypeface)
                    }
                }
            }

            // The TypedArray must be recycled once the loop is done and is not touched afterwards.
            recycle()
        }
    }

    /**
     * Also clears the inner text field; if it held focus, its focus listener then hides the clear
     * button.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.text.clearFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This assumes the parent supplies MarginLayoutParams, since any other type makes the cast
        // throw.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        val card = binding.inputContainer.layoutParams as FrameLayout.LayoutParams
        if (lp === trimmedParams) return

        // Each side subtracts the card's margin so that the two margins together equal the
        // declared one, clamped at 0. For example, marginStart 16 and a card marginStart of 8 give
        // an outer margin of 8, which with the card's 8 makes 16. A card margin of 20 would give
        // -4, which becomes 0.
        val left = lp.marginStart - card.marginStart
        val top = lp.topMargin - card.topMargin
        val right = lp.marginEnd - card.marginEnd
        val bottom = lp.bottomMargin - card.bottomMargin

        lp.setMargins(
            if (left < 0) 0 else left,
            if (top < 0) 0 else top,
            if (right < 0) 0 else right,
            if (bottom < 0) 0 else bottom
        )
        trimmedParams = lp
    }

    private fun updateClearButton(value: Boolean) {
        // Returns early when the state is unchanged or the input type is exactly a text password.
        // In that case no icon swap happens and clearButtonVisible keeps its old value.
        if (clearButtonVisible == value || binding.text.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
            return

        clearButtonVisible = value

        // When showing, primaryAnimator (anim_fade_gone) targets the right icon and
        // secondaryAnimator (anim_fade_visible) targets the clear icon. When hiding, the targets
        // are swapped.
        val to: View = if (value) binding.iconRight else binding.iconClear
        val from: View = if (value) binding.iconClear else binding.iconRight

        primaryAnimator.setTarget(to)
        secondaryAnimator.setTarget(from)
        primaryAnimator.start()
        secondaryAnimator.start()
    }

    private fun setHintStr(value: String?) {
        binding.text.hint = value
    }

    fun setHint(hint: String?) {
        setHintStr(hint)
    }

    fun setHint(@StringRes hint: Int) {
        setHintStr(context.getString(hint))
    }

    fun setHintColor(@ColorInt color: Int) {
        binding.text.setHintTextColor(color)
    }

    private fun setTextStr(value: String?) {
        binding.text.setText(value)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.text.setTextColor(color)
    }

    fun setIconTint(@ColorInt color: Int) {
        setIconLeftTint(color)
        setIconRightTint(color)
        setIconClearTint(color)
    }

    /**
     * Which view changes depends on iconsVisibilityType through icon. An id of -1, the attribute
     * default, hides that view.
     */
    fun setIcon(@DrawableRes iconSrc: Int) {
        icon.setImageResource(iconSrc)
        icon.visibility = if (iconSrc == -1) View.GONE else View.VISIBLE
    }

    fun setIconClearTint(@ColorInt color: Int) {
        // SRC_IN paints the tint color through the drawable's alpha, replacing its own colors.
        binding.iconClear.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    fun setIconLeft(@DrawableRes iconSrc: Int?) {
        // A null or -1 id hides the left icon, and any other id shows it.
        binding.iconLeft.visibility = if (iconSrc == -1 || iconSrc == null) View.GONE else View.VISIBLE
        iconSrc?.let { binding.iconLeft.setImageResource(it) }
    }

    fun setIconLeftTint(@ColorInt color: Int) {
        binding.iconLeft.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    fun setIconRight(@DrawableRes iconSrc: Int?) {
        binding.iconRight.visibility = if (iconSrc == -1 || iconSrc == null) View.GONE else View.VISIBLE
        iconSrc?.let { binding.iconRight.setImageResource(it) }
    }

    fun setIconRightTint(@ColorInt color: Int) {
        binding.iconRight.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    fun setInputBackgroundColor(@ColorInt color: Int) {
        binding.inputContainer.setCardBackgroundColor(color)
    }

    companion object {
        const val ICON_LEFT_TYPE = 0
    }
}
