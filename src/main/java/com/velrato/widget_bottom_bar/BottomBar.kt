/*
 * The main activity's bottom bar: a row of tabs (icon and title) with one larger middle item. The
 * selected tab is marked selected and the page indicator moves under it; a tap reports the item's
 * id to the listener.
 */
package com.velrato.widget_bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velrato.widget_bottom_bar.databinding.ViewBottomBarBinding
import com.velrato.widget_bottom_bar.databinding.ViewBottomBarItemBinding
import com.velrato.widget_bottom_bar.databinding.ViewBottomBarItemMiddleBinding

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One tab: id is what select takes and the listener receives; title and icon are resource ids.
     */
    data class Item(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int)

    fun interface OnItemSelectListener {
        fun onItemSelected(id: Int)
    }

    private val binding = ViewBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabContainer: LinearLayout = binding.root.findViewById(R.id.tab_container)
    /**
     * Each tab's id with its view, in row order and including the middle item; select and the
     * click handlers read it, and setItems rebuilds it.
     */
    private val itemViews = mutableListOf<Pair<Int, View>>()
    private var listener: OnItemSelectListener? = null

    /**
     * Stays -1 until the first select, and is set even when no tab has the given id.
     */
    var selectedId: Int = -1
        private set

    /** Shows items in order with middleItem placed in the middle of the row; the first item starts selected. */
    fun setItems(items: List<Item>, middleItem: Item) {
        // Clearing both the row and itemViews first lets setItems run again without doubling the
        // tabs.
        tabContainer.removeAllViews()
        itemViews.clear()
        val inflater = LayoutInflater.from(context)
        // For example, four items put the middle item before the third, giving a, b, middle, c, d;
        // a single item gives middle, a.
        val middleIndex = items.size / 2
        items.forEachIndexed { index, item ->
            if (index == middleIndex) addMiddle(inflater, middleItem)
            val itemBinding = ViewBottomBarItemBinding.inflate(inflater, tabContainer, false)
            val root = itemBinding.root
            root.findViewById<ImageView>(R.id.item_img).setImageResource(item.icon)
            root.findViewById<TextView>(R.id.item_title).setText(item.title)
            root.findViewById<TextView>(R.id.item_subtitle).visibility = View.GONE
            addTab(item.id, root)
        }
        // This is true only for an empty list (0 / 2 >= 0), so the middle item is then the only
        // tab and nothing is selected.
        if (middleIndex >= items.size) addMiddle(inflater, middleItem)
        // select does not call the listener, so this first selection is not reported.
        items.firstOrNull()?.let { select(it.id) }
    }

    fun setItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /** Marks the tab with id selected without reporting it. */
    fun select(id: Int) {
        selectedId = id
        itemViews.forEach { (itemId, view) -> view.isSelected = itemId == id }
        // When no tab has id, every tab ends up unmarked and the indicator stays where it was.
        val selected = itemViews.firstOrNull { it.first == id }?.second ?: return
        // Posted so the tab has been laid out and its left and width are known; left 200, width
        // 100 and a 40px indicator give translationX 230, centring it under the tab.
        selected.post {
            binding.barView.translationX = selected.left + (selected.width - binding.barView.width) / 2f
        }
    }

    private fun addMiddle(inflater: LayoutInflater, item: Item) {
        val middle = ViewBottomBarItemMiddleBinding.inflate(inflater, tabContainer, false).root
        middle.findViewById<ImageView>(R.id.item_img).setImageResource(item.icon)
        middle.findViewById<TextView>(R.id.item_title).setText(item.title)
        addTab(item.id, middle)
    }

    private fun addTab(id: Int, view: View) {
        // Zero width with weight 1 shares the row equally among all tabs, the larger middle one
        // included.
        tabContainer.addView(view, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        itemViews += id to view
        // Selecting before notifying means selectedId already holds id when the listener runs.
        view.setOnClickListener {
            select(id)
            listener?.onItemSelected(id)
        }
    }
}
