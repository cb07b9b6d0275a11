/*
 * Builds a rounded card that asks for a rating: a title above a row of equal-width columns, each
 * an icon over a caption, one column per entry in buttons. A single touch listener on the row
 * drives the whole row: as the finger moves, the column under it is highlighted, and when the
 * gesture ends that column's rating goes to selectedRating. All sizes are read in dp while init
 * builds the views, so they must hold their values by then; later assignments do not resize views
 * that already exist. The listener keeps the pressed column as its only state between touch
 * events.
 */
package com.synevik.library.utils.views.rating_view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.synevik.library.R
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.extensions.toContrastColor
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

internal class HCRatingView(context: Context) : FrameLayout(context), ThemeController.Listener {

    var themeController: ThemeController? = null

    /**
     * Re-read on every access, falling back to white when no controller is set or the controller
     * returns null; the card color and textColor read it during construction.
     */
    private val backgroundColorCard: Int
        get() {
            return themeController?.getColor("chatArea.additionalMessagesBackgroundColor") ?: Color.WHITE
        }

    @ColorInt
    private val textColor: Int = backgroundColorCard.toContrastColor()
    /**
     * Indexed by column position while highlighting; a column past the third finds no entry and
     * keeps its current text color.
     */
    private val ratingColors = arrayOf(
        HcColorDelegate.RATING_COLOR_FIRST,
        HcColorDelegate.RATING_COLOR_SECOND,
        HcColorDelegate.RATING_COLOR_THIRD
    )

    companion object {

        private const val colorModeThree = 3
    }

    var debug: Boolean = false
    /**
     * Receives the rating of the column under the pointer when a gesture ends.
     */
    var selectedRating: ((Int) -> Unit)? = null

    /**
     * Order matters: column i of the row is built from entry i and reports that entry's rating.
     * Filled with the three rating models before init builds the row.
     */
    private val buttons = ArrayList<ButtonModel>().apply { addAll(ButtonModel.values(3, false)) }
    /**
     * The sizes below are in dp and are converted with dpToPxInt when the views are built.
     */
    var iconSize = 70
    var iconContainerSize = 80
    var titleMarginHorizontal = 30
    var titleContainerMarginVertical = 10

    private var buttonsContainerId = -1
    var buttonsContainerPaddingHorizontal = 10
    var buttonsContainerPaddingVertical = 10

    private var mainContainerId = -1
    var mainContainerPaddingHorizontal = 10
    var mainContainerPaddingVertical = 10

    var marginHorizontal = 10
    var marginVertical = 10
    var cardRadius = 7

    private var colorMode = colorModeThree

    init {
        this.setBackgroundColor(Color.TRANSPARENT)

        // The card fills the width and wraps its content, using the margins as they stand when
        // init runs.
        HcOptRoundCardView(context).apply {

            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    val marginHorizontal = context.dpToPxInt(this@HCRatingView.marginHorizontal)
                    val marginVertical = context.dpToPxInt(this@HCRatingView.marginVertical)
                    setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
                }
            radius = context.dpToPxInt(cardRadius).toFloat()
            showCorners(true, true, true, true)
            setCardBackgroundColor(backgroundColorCard)

            LinearLayout(context).apply {

                id = View.generateViewId()
                mainContainerId = id

                orientation = LinearLayout.VERTICAL

                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )

                val paddingHorizontal = context.dpToPxInt(mainContainerPaddingHorizontal)
                val paddingVertical = context.dpToPxInt(mainContainerPaddingVertical)
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

                AppCompatTextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        .apply {
                            val marginHorizontal = context.dpToPxInt(titleMarginHorizontal)
                            val marginVertical = context.dpToPxInt(titleContainerMarginVertical)
                            setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
                        }
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    typeface = context.loadFont(R.font.montserrat_semi_bold)
                    setText(R.string.hc_rating_title)
                    setTextColor(textColor)
                }.also(::addView)

                // The row goes under the title inside the vertical container.
                addView(createButtonsLayout())

            }.also(::addView)

        }.also(::addView)

    }

    private fun createButtonsLayout(): LinearLayout = LinearLayout(context).apply {

        id = View.generateViewId()
        buttonsContainerId = id
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        // One params instance, width 0 with weight 1, is shared by every column, so the row is
        // split evenly: with five buttons, each column gets a fifth of the width left after
        // padding.
        LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
            .apply { weight = 1f }
            .also { params ->

                val paddingHorizontal = context.dpToPxInt(buttonsContainerPaddingHorizontal)
                val paddingVertical = context.dpToPxInt(buttonsContainerPaddingVertical)
                // No top padding; the title's vertical margin separates it from the row.
                setPadding(paddingHorizontal, 0, paddingHorizontal, paddingVertical)

                buttons.forEach { button ->
                    val icon = button.icon
                    val title = button.title

                    LinearLayout(context).apply {

                        orientation = LinearLayout.VERTICAL

                        layoutParams = params

                        gravity = Gravity.CENTER_HORIZONTAL

                        val iconSizePx = context.dpToPxInt(iconSize)
                        val iconContainerSizePx = context.dpToPxInt(iconContainerSize)

                        val iconImageView = AppCompatImageView(context)
                        // The icon sits at the bottom center of a larger box, leaving the
                        // difference (10 dp with the defaults) free above it for the lift in
                        // setHighlighted.
                        iconImageView.layoutParams = FrameLayout.LayoutParams(iconSizePx, iconSizePx)
                            .apply {
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            }

                        iconImageView.setImageResource(icon)
                        val iconContainer = FrameLayout(context)
                        iconContainer.layoutParams = FrameLayout.LayoutParams(
                            iconContainerSizePx,
                            iconContainerSizePx
                        )

                        iconContainer.addView(iconImageView)

                        val titleTextView = AppCompatTextView(context).apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            typeface = context.loadFont(R.font.montserrat)
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER
                            setText(title)
                            setTextColor(textColor)
                        }

                        addView(iconContainer)
                        addView(titleTextView)

                        (titleTextView.layoutParams as MarginLayoutParams).apply {
                            // This runs after addView and casts the params read back from the
                            // view; the cast holds because both FrameLayout and LinearLayout
                            // params extend MarginLayoutParams. The 6 dp top margin separates the
                            // caption from the icon.
                            setMargins(0, context.dpToPxInt(6), 0, 0)
                        }

                    }.also(::addView)

                }

            }

        // The listener sits on the row rather than on each column, so a finger can slide across
        // columns and the highlight follows it.
        setOnTouchListener(RatingTouchListener())

    }

    /**
     * Tracks one gesture at a time through pressedView, which is set on down or move and cleared
     * on up or cancel.
     */
    private inner class RatingTouchListener : OnTouchListener {

        private var pressedView: View? = null

        /**
         * Works on one column, meaning its TextView caption and its icon box, whose first child is
         * the icon; index chooses the highlight color, and unhighlighting does not use it.
         */
        private fun setHighlighted(view: View?, index: Int, highlighted: Boolean) {

            if (view !is ViewGroup) return

            if (highlighted) {

                if (debug) {
                    view.setBackgroundColor(Color.parseColor("#fffff000"))
                }

                view.children.forEach { child ->
                    if (child is TextView) {
                        child.typeface = view.context.loadFont(R.font.montserrat_semi_bold)
                        when (colorMode) {
                            colorModeThree -> {
                                // Example: index 1 gives RATING_COLOR_SECOND, while index -1 or 3
                                // gives null and leaves the color unchanged.
                                ratingColors.getOrNull(index)
                                    ?.also { color -> child.setTextColor(color) }
                            }
                        }

                    }
                    if (child is ViewGroup) {
                        if (child.childCount > 0) {
                            // Lifts the icon 15 pixels over 300 ms; translationY is measured in
                            // pixels, not dp.
                            child.getChildAt(0)
                                .animate()
                                .translationY(-15f)
                                .setDuration(300)
                                .start()
                        }
                    }
                }
            } else {
                if (debug) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }

                view.children.forEach { child ->
                    if (child is TextView) {
                        child.typeface = view.context.loadFont(R.font.montserrat)
                        child.setTextColor(textColor)
                    }
                    if (child is ViewGroup) {
                        if (child.childCount > 0) {
                            child.getChildAt(0).also {
                                // Stops any lift still in progress before animating the icon back
                                // to its resting position.
                                it.animate().cancel()
                                it.animate().translationY(0f)
                                    .setDuration(300)
                                    .start()
                            }
                        }
                    }
                }
            }

        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            if (v !is ViewGroup) return false

            // Event coordinates are relative to the row, which matches the children's left, top,
            // right and bottom, since those are also in the row's coordinates.
            val touchX = event.x
            val touchY = event.y

            return when (event.action) {

                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                    val isPointerOnPressedView = pressedView?.let { view ->
                        (touchX <= view.right) and (view.left <= touchX) and
                        (touchY <= view.bottom) and (view.top <= touchY)
                    } ?: false

                    // Only a change of the child under the pointer consumes the event
                    if ((pressedView == null) || !isPointerOnPressedView) {
                        // Finds the first column whose bounds contain the point, edges included,
                        // so a point on the border between columns 0 and 1 picks column 0. A point
                        // in padding yields -1.
                        val pressedViewIndex = run {
                            v.children.forEachIndexed { index, view ->
                                if ((touchX <= view.right) and (view.left <= touchX) and
                                    (touchY <= view.bottom) and (view.top <= touchY)) {
                                    return@run index
                                }
                            }
                            return@run -1
                        }
                        // The previous column is cleared before the new one is highlighted.
                        setHighlighted(pressedView, pressedViewIndex, false)
                        // getChildAt returns null for -1, so outside every column pressedView
                        // becomes null and setHighlighted does nothing.
                        pressedView = v.getChildAt(pressedViewIndex)
                        setHighlighted(pressedView, pressedViewIndex, true)
                        // pressedView is cleared at the end of every gesture, so a down lands here
                        // and is consumed, which keeps the rest of the gesture coming to this
                        // listener.
                        true
                    } else {
                        false
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // indexOfChild gives -1 when nothing is pressed, so no rating is sent;
                    // otherwise the child index picks the matching ButtonModel. Cancel clears the
                    // highlight like up but reports no rating.
                    val pressedViewIndex = v.indexOfChild(pressedView)
                    if (event.action == MotionEvent.ACTION_UP && pressedViewIndex >= 0) {
                        buttons.getOrNull(pressedViewIndex)?.also { button ->
                            selectedRating?.invoke(button.rating)
                        }

                    }
                    setHighlighted(pressedView, -1, false)
                    pressedView = null
                    // This is the outer view's performClick, called for every finished gesture
                    // whether or not a rating was chosen.
                    performClick()
                    false
                }
                else -> {
                    false
                }
            }

        }

    }

    /**
     * Children are first measured against the incoming specs. The height then handed to
     * FrameLayout has mode bits of zero, which is MeasureSpec.UNSPECIFIED: an EXACTLY 500 px
     * height arrives as UNSPECIFIED with size 500, so the frame can size itself to its content's
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height size is handed on without its measure mode
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

}
