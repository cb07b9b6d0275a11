/*
 * Builds a bottom navigation bar from a list of items, adds one extra center tab after the second
 * item, and slides an indicator and its shadow under the selected tab. setItems rebuilds the tabs,
 * records each regular tab's title and icon views in itemViews, selects an id, and registers a
 * one-shot layout listener that snaps both indicators into place once tab positions exist. Later
 * selections go through animateSelection, which recolors every tracked tab and animates both
 * indicators' left margins. A tap only reports its item to itemSelectListener; the caller must
 * call animateSelection to move the highlight.
 */
package com.velrato.core.ui.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.velrato.core.R
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class BottomBar(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Sets both left margins directly, with no animation, so each view is centered under the
         * selected tab's parent; if no tracked item matches selectedId, nothing moves.
         */
        private fun alignIndicatorsToSelected(vg: BottomBar) {
            vg.itemViews.forEach { (item, pair) ->
                if(item.id == vg.selectedId) {
                    val leftTab = pair.first.parent as View

                    // Example: a tab at left 200 with width 100 gives a center of 250; a 40-wide
                    // indicator then gets a left margin of 230.
                    val centerTab = leftTab.left + leftTab.width * 0.5f

                    val params = vg.bottomIndicator.layoutParams as MarginLayoutParams
                    params.leftMargin = (centerTab - vg.bottomIndicator.width / 2f).roundToInt()

                    val paramsShadow = vg.bottomShadow.layoutParams as MarginLayoutParams
                    paramsShadow.leftMargin = (centerTab - vg.bottomShadow.width / 2f).roundToInt()

                    // Changing the margin on the params object does not lay the view out again by
                    // itself, so each view asks for a new layout.
                    vg.bottomIndicator.requestLayout()
                    vg.bottomShadow.requestLayout()
                }
            }
        }
    }

    /**
     * Item is the key of itemViews, so two items with equal fields share one entry and only the
     * last inflated tab for them is tracked.
     */
    data class Item(val id: Int, @StringRes val titleRes: Int, @DrawableRes val imgRes: Int, val showNew: Boolean = false)

    /**
     * These lookups are lazy because the children only exist after init inflates the layout, so
     * the first access must come after that inflate.
     */
    private val itemsContainer by lazy { findViewById<LinearLayout>(R.id.itemsContainer) }
    private val bottomShadow by lazy { findViewById<View>(R.id.bottomShadow) }
    private val bottomIndicator by lazy { findViewById<View>(R.id.bottomIndicator) }
    private val outlineBg by lazy { findViewById<View>(R.id.outlineBg) }

    /**
     * Holds only regular tabs; the center tab is never added here, so it is never recolored and
     * the indicator never moves under it.
     */
    private val itemViews: MutableMap<Item, Pair<TextView, ImageView>> = mutableMapOf()
    /**
     * -1 means nothing is selected; assigning this directly skips recoloring and indicator
     * movement.
     */
    var selectedId: Int = -1
    private val activeColor: Int
    private val inactiveColor: Int
    private var typeface: Typeface? = null

    init {
        // Attributes are read by position in the BottomBar styleable array, so these indices must
        // follow its declared order.
        val a = context.obtainStyledAttributes(attr, R.styleable.BottomBar)
        try {
            activeColor = a.getColor(3, Color.BLACK)
            inactiveColor = a.getColor(1, Color.DKGRAY)
            val indicatorColor = a.getColor(2, Color.GREEN)

            val fontRes = a.getResourceId(0, 0)
            // A resource id of 0 means no font was given, and the default typeface stays.
            if (fontRes > 0) {
                typeface = ResourcesCompat.getFont(context, fontRes)
            }

        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            a.recycle()
        }

        // Attaching to this view makes the inflated layout its children, which the lazy lookups
        // above rely on.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this, true)
        outlineBg.clipToOutline = true
    }

    fun setItems(items: List<Item>, centerItem: Item, selectId: Int) {
        // Clearing both the views and the map keeps stale entries from being recolored by later
        // selections.
        itemsContainer.removeAllViews()
        itemViews.clear()
        val inflater = LayoutInflater.from(context)
        items.forEachIndexed { pos, item ->
            val itemView = inflater.inflate(R.layout.view_bottom_item, itemsContainer, false)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val imgView = itemView.findViewById<ImageView>(R.id.image)
            val newView = itemView.findViewById<TextView>(R.id.new_view)
            newView.clipToOutline = true

            titleView.setTextColor(inactiveColor)
            titleView.setText(item.titleRes)
            if (typeface != null)
                titleView.typeface = typeface
            imgView.setImageResource(item.imgRes)
            newView.visibility = if (item.showNew) VISIBLE else GONE

            // The badge is hidden only in the view; item.showNew stays true, so the next setItems
            // shows it again.
            itemView.setOnClickListener {
                if (item.showNew) {
                    newView.visibility = GONE
                }
                itemSelectListener?.invoke(item)
            }

            itemsContainer.addView(itemView)
            itemViews[item] = Pair(titleView, imgView)

            // The center item is placed right after the second regular item
            if (pos == 1) {
                // With fewer than two items, this branch is never reached and no center tab is
                // added.
                val centerView = inflater.inflate(R.layout.view_bottom_item_center, itemsContainer, false)
                val centerTitleView = centerView.findViewById<TextView>(R.id.title)
                val centerImgView = centerView.findViewById<ImageView>(R.id.image)

                centerTitleView.setTextColor(inactiveColor)
                centerTitleView.setText(centerItem.titleRes)
                centerImgView.setImageResource(centerItem.imgRes)
                if (typeface != null)
                    centerTitleView.typeface = typeface

                centerView.setOnClickListener { itemSelectListener?.invoke(centerItem) }

                itemsContainer.addView(centerView)
            }
        }

        // Resetting first makes sure animateSelection does not skip when selectId equals the
        // previous selection.
        selectedId = -1
        // The new tabs have not been laid out yet, so only the colors change here; the indicators
        // are placed by the listener below.
        animateSelection(selectId)
        addOnLayoutChangeListener(object: OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself so that it runs once per setItems, after the first
                // layout gives the tabs real positions.
                v.removeOnLayoutChangeListener(this)
                alignIndicatorsToSelected(this@BottomBar)
            }
        })
    }

    /**
     * Only the superclass state is saved, under a Bundle key; the items and the selection are not,
     * so the owner must call setItems again after a restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SAVE_STATE_SUPER", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("SAVE_STATE_SUPER"))
        }
    }

    var itemSelectListener: ((Item) -> Unit)? = null

    /**
     * Does nothing if id is already selected; otherwise it colors the matching tab with
     * activeColor and all others with inactiveColor, then animates the indicators.
     */
    fun animateSelection(id: Int) {
        if(selectedId != id) {
            selectedId = id
            itemViews.forEach { (item, pair) ->
                if(item.id != id) {
                    pair.first.setTextColor(inactiveColor)
                    pair.second.imageTintList = ColorStateList.valueOf(inactiveColor)
                } else {
                    pair.first.setTextColor(activeColor)
                    pair.second.imageTintList = ColorStateList.valueOf(activeColor)

                    val leftTab = pair.first.parent as View

                    val centerTab = leftTab.left + leftTab.width * 0.5f

                    // A center of 0 means the tab has no layout yet, so this entry skips the
                    // animation while keeping its new color.
                    if(centerTab == 0f)
                        return@forEach

                    val indX = IntArray(2)
                    val shadowX = IntArray(2)
                    val selectedCenter = centerTab.roundToInt()
                    val decelerate = DecelerateInterpolator()
                    // The animation starts from the current margin. For example, a margin of 30
                    // and a tab centered at 250 with a 40-wide indicator animate from 30 to 230
                    // over 200 ms.
                    indX[0] = (bottomIndicator.layoutParams as MarginLayoutParams).leftMargin
                    indX[1] = (selectedCenter - bottomIndicator.width / 2f).roundToInt()
                    ValueAnimator.ofInt(*indX).apply {
                        interpolator = decelerate
                        duration = 200
                        val params = bottomIndicator.layoutParams as MarginLayoutParams
                        // The params object is fetched once, and each frame writes the animated
                        // value into it before requesting layout.
                        addUpdateListener {
                            params.leftMargin = it.animatedValue as Int
                            bottomIndicator.requestLayout()
                        }
                    }.start()

                    val currentLeft = (bottomShadow.layoutParams as MarginLayoutParams).leftMargin
                    shadowX[0] = currentLeft
                    shadowX[1] = (selectedCenter - bottomShadow.width / 2f).roundToInt()
                    ValueAnimator.ofInt(*shadowX).apply {
                        interpolator = decelerate
                        duration = 200
                        val params = bottomShadow.layoutParams as MarginLayoutParams
                        addUpdateListener {
                            params.leftMargin = it.animatedValue as Int
                            bottomShadow.requestLayout()
                        }
                    }.start()

                }
            }
        }
    }
}
