/*
 * The second-phone home screen's bottom bar: a row of items, each an icon over a title, laid out
 * with equal widths in the bar's item group (view_bottom_bar_sp). A tap on an item hands that item
 * to the select listener; which item shows as selected is set from outside through selectedId, so
 * an item that only starts an action does not take the selection.
 */
package com.velrato.feature_second_phone_bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velrato.feature_second_phone_bottom_bar.databinding.ViewBottomBarSpBinding
import com.velrato.feature_second_phone_bottom_bar.databinding.ViewBottomBarSpItemBinding

class BottomBarSP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One bar entry; [id] is what the listener and [selectedId] use. */
    data class Item(val id: Int, val title: String, @DrawableRes val icon: Int)

    private val inflater = LayoutInflater.from(context)
    private val binding = ViewBottomBarSpBinding.inflate(inflater, this, true)
    private val itemsGroup: LinearLayout = binding.root.findViewById(R.id.sf_v_group)

    private var items: List<Item> = emptyList()
    private var itemSelectListener: ((Item) -> Unit)? = null

    /** The id of the item shown as selected; -1 when none is. */
    var selectedId: Int = -1
        set(value) {
            field = value
            updateSelection()
        }

    fun setItems(items: List<Item>) {
        this.items = items
        itemsGroup.removeAllViews()
        items.forEach { item ->
            val itemView = ViewBottomBarSpItemBinding.inflate(inflater, itemsGroup, false).root
            itemView.findViewById<ImageView>(R.id.item_img).setImageResource(item.icon)
            itemView.findViewById<TextView>(R.id.item_txt).text = item.title
            itemView.setOnClickListener { itemSelectListener?.invoke(item) }
            itemsGroup.addView(
                itemView,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
        updateSelection()
    }

    fun setItemSelectListener(listener: (Item) -> Unit) {
        itemSelectListener = listener
    }

    private fun updateSelection() {
        items.forEachIndexed { index, item ->
            itemsGroup.getChildAt(index)?.isSelected = item.id == selectedId
        }
    }
}
