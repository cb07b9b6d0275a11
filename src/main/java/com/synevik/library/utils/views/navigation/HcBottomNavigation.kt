/*
 * Builds a horizontal bar in code with two equal-width items tagged 0 and 1, and colours the
 * selected item differently from the other. Each item's Int tag is its identity: click handling,
 * setSelected and state restore all match items by that tag. applyTheme derives selectedColor and
 * unselectedColor from the theme background, and setSelected reads those fields, so selection
 * colours follow the last theme applied. Only selectedTag is saved and restored across
 * instance-state cycles. On restore, setSelected runs again to recolour the items.
 */
package com.synevik.library.utils.views.navigation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.synevik.library.R
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.fontFromRes
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import kotlinx.parcelize.Parcelize
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * DEFAULT_VALUE is passed as the defStyleAttr, so no theme attribute supplies a default style.
 */
internal class HcBottomNavigation @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_VALUE), ThemeController.Listener {

    /**
     * This is the only value written to the saved state, and it starts at item 0.
     */
    private var selectedTag: Int = DEFAULT_TAG
    /**
     * These defaults hold until applyTheme replaces both colours.
     */
    private var selectedColor: Int = HcColorDelegate.defaultSelectedColor
    private var unselectedColor: Int = HcColorDelegate.defaultUnselectedColor

    /**
     * The type becomes the child's tag, which is how the rest of the class finds it. Any value
     * other than 0 or 1 throws.
     */
    private fun createItemView(type: Int): View {
        return when (type) {
            1 -> Child(context, 1, R.drawable.hc_ic_bottom_nav_settings, R.string.hc_bottom_nav_menu_item_settings_name)
            0 -> Child(context, 0, R.drawable.hc_ic_bottom_nav_chats, R.string.hc_bottom_nav_menu_item_chats_name)
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    // The indicator can only be shown on the item tagged 0
    private fun updateIndicators(needContactSupport: Boolean) {
        children.forEach {
            if (it is Child) {
                // The indicator is found by the string tag set in Child. It is shown only when the
                // item's tag is 0 and needContactSupport is true, so passing false hides it on
                // every item.
                it.findViewWithTag<AppCompatImageView>("indicator").visibility =
                    if (it.tag == 0 && needContactSupport) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * One item is a vertical column: a 32dp frame holding the icon and a 12dp indicator in its
     * top-end corner, with a caption below. The outer class finds these views by the tags "icon",
     * "indicator" and "text", so renaming a tag breaks theming and selection.
     */
    private inner class Child(
        private val context: Context,
        type: Int,
        iconResId: Int,
        @StringRes nameResId: Int
    ) : LinearLayout(context), ThemeController.Listener {

        init {
            id = generateViewId()
            // The tag is an Int, and setSelected compares it with == against the requested tag.
            tag = type

            val padding = context.dpToPxInt(6)
            // A width of 0 with weight 1 makes both items share the bar's width equally.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)

            addView(
                FrameLayout(context).apply {
                    val size = context.dpToPxInt(32)
                    layoutParams = LayoutParams(size, size, 1f)

                    addView(
                        AppCompatImageView(context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            setImageResource(iconResId)
                            tag = "icon"
                        }
                    )

                    addView(
                        AppCompatImageView(context).apply {
                            val indSize = context.dpToPxInt(12)
                            val margin = context.dpToPxInt(1)
                            layoutParams = FrameLayout.LayoutParams(indSize, indSize).apply {
                                gravity = Gravity.END
                                setMargins(margin, margin, margin, margin)
                            }
                            tag = "indicator"
                            visibility = View.GONE
                        }
                    )
                }
            )

            addView(
                TextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The label qualifies the Child's context, because inside apply an
                        // unqualified context would resolve to the TextView's own.
                        setMargins(0, this@Child.context.dpToPxInt(2), 0, 0)
                    }
                    tag = "text"
                    gravity = Gravity.CENTER

                    // The size is in sp, the default unit of TextView.setTextSize.
                    textSize = 10f
                    typeface = this@Child.context.fontFromRes(R.font.mulish_medium)
                    this.isAllCaps = false

                    setText(nameResId)
                }
            )
        }
    }

    /**
     * The unselected colour is the background's contrast colour with alpha 100 out of 255, about
     * 39% opacity.
     */
    override fun applyTheme(themeController: ThemeController) {
        val background = themeController.theme.chatArea.backgroundColor
        selectedColor = themeController.accentColorFor(background)
        unselectedColor = ColorUtils.setAlphaComponent(background.contrastColor(), 100)

        children.forEach {
            if (it is Child) {
                val bg = themeController.theme.chatArea.backgroundColor
                it.setBackgroundColor(bg)
                // This tints every icon with the accent colour, whatever the selection, so
                // setSelected must run after applyTheme to dim the unselected item again.
                it.findViewWithTag<AppCompatImageView>("icon").colorFilter =
                    PorterDuffColorFilter(themeController.accentColorFor(bg), PorterDuff.Mode.SRC_IN)
                it.findViewWithTag<TextView>("text").setTextColor(bg.contrastColor())
                // The indicator is a filled oval with a 2dp stroke in the background colour, which
                // sets it apart from the icon it overlaps.
                it.findViewWithTag<AppCompatImageView>("indicator").setImageDrawable(
                    DrawableBuilder()
                        .oval()
                        .solidColor(HcColorDelegate.indicatorColor)
                        .strokeColor(bg)
                        .strokeWidth(it.context.dpToPxInt(2))
                        .build()
                )

                it.setBackgroundColor(background)
            }
        }
    }

    /**
     * A view holds only one OnClickListener, so this replaces the indicator-hiding listeners set
     * in init. The new listener still hides indicators itself before reporting the tag.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        children.forEach { view ->
            view.setOnClickListener {
                setSelected(view.tag)
                updateIndicators(false)
                // A tag that is not an Int is reported as DEFAULT_TAG, which is 0.
                listener(it.tag as? Int ?: DEFAULT_TAG)
            }
        }
    }

    fun setSelected(tag: Any) {
        // Example: setSelected(1) stores 1, colours item 1 with selectedColor and colours item 0
        // with unselectedColor.
        selectedTag = tag as? Int ?: DEFAULT_TAG
        children.forEach { view ->
            if (view is Child) {
                val selected = view.tag == tag
                val color = if (selected) selectedColor else unselectedColor

                view.findViewWithTag<AppCompatImageView>("icon").colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                view.findViewWithTag<TextView>("text").setTextColor(color)
            }
        }
    }

    /**
     * The parent's state is wrapped together with the selected tag, so both survive recreation.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, selectedTag)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state this class did not produce goes straight to the parent unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val superState = state.parentState
        val savedSelectedTag = state.selectedTag

        // The parent receives only its own unwrapped state, not the SavedState wrapper.
        super.onRestoreInstanceState(superState)
        Log.d("HcBottomNavigation", "Restoring state with selectedTag: $savedSelectedTag")
        // Recolouring uses whichever colours are current at restore time, the defaults or the last
        // theme's.
        setSelected(savedSelectedTag)
    }

    /**
     * Parcelize generates the Parcelable code that writes and reads both constructor fields.
     */
    @Parcelize
    private class SavedState(
        val parentState: Parcelable?,
        val selectedTag: Int
    ) : BaseSavedState(parentState)

    /**
     * Items are built only when the layout has no children yet. Item 0 (chats) is added before
     * item 1 (settings), so chats sits on the left.
     */
    init {
        if (childCount == 0) {
            orientation = HORIZONTAL
            addView(createItemView(0))
            addView(createItemView(1))

            children.forEach {
                // Until setOnItemClickListener replaces them, clicks only hide the indicators and
                // change no selection.
                it.setOnClickListener {
                    updateIndicators(false)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * This is the fallback selection and the initial value of selectedTag.
         */
        private const val DEFAULT_TAG = 0
    }
}
