/*
 * Drives a RecyclerView for a knowledge base category as a flat list of blocks, each rendered by
 * type as a category header, section header, article card or section footer. Each section's
 * articles are also kept apart in sectionItems. Tapping a footer inserts those articles just
 * before it or removes them, records the state in expandedSections, and rebinds the footer with a
 * Payload so its label switches between a hide text and an article count. The margin and inset
 * decoration callbacks read the same list positions, so spacing follows the list as sections open
 * and close. Taps on articles go out through Listener.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.ItemHckbArticleBinding
import com.synevik.library.databinding.ItemHckbCategoryHeaderBinding
import com.synevik.library.databinding.ItemHckbCategorySectionFooterBinding
import com.synevik.library.databinding.ItemHckbCategorySectionHeaderBinding
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.views.divider.InsetItemDecoration
import com.synevik.library.utils.views.divider.MarginItemDecoration

// Block types: 0 - category header, 1 - section header, 2 - article, 3 - section footer
internal class CategoriesDetailsAdapter(
    context: Context,
    private val lastItemSpacing: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: Listener
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MarginItemDecoration.Listener,
    InsetItemDecoration.Listener {

    /**
     * Kept so getBottomMargin can convert dp values to pixels.
     */
    private val context: Context = context

    /**
     * Gap placed above section headers and first articles and below section footers.
     */
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.hc_grid_2x)

    /**
     * Handles a footer tap, where headerIndex is the footer's current position and item is the
     * footer block. Example: a footer at 5 with 3 stored articles expands to articles at 5 to 7,
     * the footer is changed at 8 and 5 is saved. Collapsing then removes 3 items from 5 and
     * changes the footer back at 5.
     */
    private val innerListener = object : InnerListener {
        override fun onSectionToggle(headerIndex: Int, item: CategoryDetailBlock) {
            // These are the adapter's own collections, not copies, so edits through them change
            // what the list shows.
            val data = items
            val sectionItemsData = sectionItems
            val expandedSectionsData = expandedSections

            val sectionId = item.sectionId
            val isExpanded = isExpanded(sectionId)
            // Sent with the footer change so the partial bind can rewrite only the footer label;
            // the count comes from the footer block.
            val payload = Payload(
                sectionId = sectionId,
                itemCount = item.articlesCount
            )

            if (isExpanded) {
                val foundExpandedSection = sectionItemsData[sectionId]
                if (foundExpandedSection != null) {
                    val headerPosition = expandedSectionsData[sectionId]?.let {
                        headerIndex - foundExpandedSection.size
                    }
                    if (headerPosition != null) {
                        // Removes by type and section id rather than by index, so every article of
                        // this section in the list is dropped.
                        data.removeAll {
                            it.type == 2 && it.sectionId == sectionId
                        }
                        notifyItemRangeRemoved(
                            headerPosition,
                            foundExpandedSection.size
                        )
                        // After the removal the footer sits where the first removed article was,
                        // which is its tapped position minus the section's article count.
                        notifyItemChanged(headerPosition, payload)
                    }
                }
                // Marked collapsed even when no stored list or saved position was found.
                expandedSectionsData[sectionId] = -1
            } else {
                val foundCollapsedSection = sectionItemsData[sectionId]
                if (foundCollapsedSection != null) {
                    // Inserting at the footer's own index places the articles between the section
                    // header and the footer.
                    data.addAll(
                        index = headerIndex,
                        elements = foundCollapsedSection
                    )
                    notifyItemRangeInserted(
                        headerIndex,
                        foundCollapsedSection.size
                    )
                    notifyItemChanged(
                        headerIndex + foundCollapsedSection.size,
                        payload
                    )
                }
                // Marked expanded even if no articles are stored for the section, so the next tap
                // takes the collapse branch.
                expandedSectionsData[sectionId] = headerIndex
            }
        }
    }

    /**
     * Flat list shown by the RecyclerView; its indexes are the adapter positions used by every
     * callback.
     */
    val items = mutableListOf<CategoryDetailBlock>()
    /**
     * Articles per section id, the source for reinsertion on expand; toggling reads it but never
     * changes it.
     */
    val sectionItems = mutableMapOf<Int, List<CategoryDetailBlock>>()
    /**
     * Section id to the position its articles were inserted at, or -1 once collapsed.
     */
    val expandedSections = mutableMapOf<Int, Int>()

    /**
     * A missing key counts as collapsed, because the default -1 fails the check.
     */
    private fun isExpanded(sectionId: Int): Boolean {
        return expandedSections.getOrElse(sectionId, { -1 }) >= 0
    }

    /**
     * Insets go on section headers and on articles that are not last in their section;
     * out-of-range positions get none.
     */
    override fun shouldDecorate(position: Int): Boolean {
        val item = items.getOrNull(position)
        return item != null && (item.type == 1 ||
                item.type == 2 && !item.isLast)
    }

    /**
     * Section headers and the first article of a section get itemSpacing above; everything else
     * gets 0.
     */
    override fun getTopMargin(position: Int): Int {
        val item = items.getOrNull(position)

        val isVerticalOffsetNeeded = item != null && (
                item.type == 1 ||
                item.type == 2 && items.getOrNull(position)?.isFirst == true)

        return if (isVerticalOffsetNeeded) itemSpacing else 0
    }

    /**
     * Checked in order: a footer gets itemSpacing even when it is the last item, so the 14 dp gap
     * applies only to a last non-footer item when lastItemSpacing is set. All others get 1 dp.
     */
    override fun getBottomMargin(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item?.type == 3 -> itemSpacing
            lastItemSpacing && position == items.lastIndex -> context.dpToPxInt(14)
            else -> context.dpToPxInt(1)
        }
    }

    override fun getLeftMargin(position: Int): Int {
        return 0
    }

    override fun getRightMargin(position: Int): Int {
        return 0
    }

    override fun getDefaultMargin(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Full bind, choosing the branch by holder class, which onCreateViewHolder picked from the
     * block type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderHolder -> {
                with(holder.binding) {
                    titleTextView.text = item.title
                    titleTextView.setTextColor(theme.titleColor)

                    val desc = item.description
                    descriptionTextView.text = desc
                    // Hiding a null or blank description keeps an empty text view from taking
                    // space.
                    descriptionTextView.isVisible = !desc.isNullOrBlank()
                    descriptionTextView.setTextColor(theme.descriptionColor)
                }
            }
            is HeaderSectionHolder -> {
                with(holder.binding) {
                    titleTextView.text = item.title
                    titleTextView.setTextColor(theme.titleColor)
                    // SRC_IN tints the accent background to titleAccentColor while keeping its
                    // shape.
                    accentView.background.colorFilter = PorterDuffColorFilter(
                        theme.titleAccentColor,
                        PorterDuff.Mode.SRC_IN
                    )

                    container.setCardBackgroundColor(theme.backgroundColor)
                    // top-left, top-right, bottom-left, bottom-right
                    container.showCorners(true, true, false, false)
                }
            }
            is FooterHolder -> {
                // The label is read from the current expanded state, so any rebind after a toggle
                // shows the matching text.
                val isExpanded = isExpanded(item.sectionId)

                with(holder.binding) {
                    container.setCardBackgroundColor(theme.backgroundColor)
                    container.showCorners(false, false, true, true)

                    titleTextView.setTextColor(theme.descriptionColor)
                    if (isExpanded) {
                        titleTextView.text = root.context.getString(R.string.hc_lbl_hide)
                    } else {
                        titleTextView.text = root.context.resources.getQuantityString(
                            R.plurals.hc_articles_plural,
                            item.articlesCount, item.articlesCount
                        )
                    }

                    // bindingAdapterPosition is read at click time, so the index is the footer's
                    // position when tapped, after any inserts or removals since it was bound.
                    root.setOnClickListener {
                        innerListener.onSectionToggle(
                            headerIndex = holder.bindingAdapterPosition,
                            item = item
                        )
                    }
                }
            }
            is ArticleHolder -> {
                with(holder.binding) {
                    titleTextView.text = item.title
                    titleTextView.setTextColor(theme.titleAccentColor)

                    val desc = item.description
                    descriptionTextView.text = desc
                    descriptionTextView.isVisible = !desc.isNullOrBlank()
                    descriptionTextView.setTextColor(theme.descriptionColor)


                    // Overridden below by the showCorners call that also accounts for isLast.
                    if (!item.isFirst) {
                        container.showCorners(false, false, false, false)
                    } else {
                        container.showCorners(true, true, false, false)
                    }

                    container.setCardBackgroundColor(theme.backgroundColor)

                    val r = container.context.resources
                    val defSize = r.getDimensionPixelSize(R.dimen.hc_grid_2x)

                    // Only a section's first and last article get vertical margin, so the
                    // section's cards stack into one block.
                    val topMargin = if (item.isFirst) defSize else 0
                    val bottomMargin = if (item.isLast) defSize else 0
                    val leftMargin = defSize
                    val rightMargin = defSize

                    // The cast requires the container's parent to give it margin layout params;
                    // any other type throws ClassCastException.
                    val lp = container.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                    // Rounds top corners only on the first article and bottom corners only on the
                    // last; a section with a single article gets all four corners and margins on
                    // every side.
                    container.showCorners(item.isFirst, item.isFirst, item.isLast, item.isLast)

                    // Article taps are the only ones passed to the outside Listener.
                    root.setOnClickListener {
                        listener.onBlockClick(item)
                    }
                }
            }
        }
    }

    /**
     * Partial bind: runs the full bind first, then, for a footer with a Payload, rewrites the
     * label from the payload's count.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)

        if (payloads.isNotEmpty() && holder is FooterHolder) {
            // Only the first Payload is used; any other payload objects are ignored.
            val payload = payloads.firstNotNullOfOrNull { it as? Payload }

            if (payload != null) {
                val isExpanded = isExpanded(payload.sectionId)
                val itemsCount = payload.itemCount

                with(holder.binding) {
                    if (isExpanded) {
                        titleTextView.text = root.context.getString(R.string.hc_lbl_hide)
                    } else {
                        titleTextView.text = root.context.resources.getQuantityString(
                            R.plurals.hc_articles_plural,
                            itemsCount, itemsCount
                        )
                    }
                }
            }
        }
    }

    /**
     * Types 0, 1 and 3 map to their own layouts; any other value, including 2, gets an article
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_hckb_category_header,
                    parent, false
                )
                HeaderHolder(view)
            }
            1 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_hckb_category_section_header,
                    parent, false
                )
                HeaderSectionHolder(view)
            }
            3 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_hckb_category_section_footer,
                    parent, false
                )
                FooterHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(
                    R.layout.item_hckb_article,
                    parent, false
                )
                ArticleHolder(view)
            }
        }
    }

    /**
     * Implemented by the caller to react to article taps.
     */
    interface Listener {
        fun onBlockClick(item: CategoryDetailBlock)
    }

    /**
     * Lets footer click handlers route toggles to innerListener.
     */
    private interface InnerListener {
        fun onSectionToggle(headerIndex: Int, item: CategoryDetailBlock)
    }

    private class HeaderHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHckbCategoryHeaderBinding.bind(itemView)
    }

    private class ArticleHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHckbArticleBinding.bind(itemView)
    }

    private class HeaderSectionHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHckbCategorySectionHeaderBinding.bind(itemView)
    }

    private class FooterHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHckbCategorySectionFooterBinding.bind(itemView)
    }

    /**
     * Carries the toggled section id and its article count to the footer's partial bind.
     */
    class Payload(
        val sectionId: Int,
        val itemCount: Int
    )

}
