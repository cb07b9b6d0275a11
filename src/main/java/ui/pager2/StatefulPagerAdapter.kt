/*
 * Adapts pages for a ViewPager, reusing detached page holders and keeping each page's view
 * hierarchy state by position. instantiateItem takes the first detached holder from the single
 * slot under key 0, or creates one through onCreatePage, then attaches, binds and restores any
 * state saved for that position. destroyItem and saveState store hierarchy state into savedStates
 * under the page position, and saveState wraps that array in a bundle that restoreState reads
 * back.
 */
package ui.pager2

import android.database.DataSetObservable
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import widget.ItemView
import ui.pager.PagerAdapterBase
import pages.PageBuilder
import java.util.ConcurrentModificationException

abstract class StatefulPagerAdapter<VH : StatefulPagerAdapter.PageHolder> : PagerAdapterBase() {
    private val mObservable = DataSetObservable()
    val pageSlots = SparseArray<PageSlot>()
    var savedStates = SparseArray<Parcelable>()

    abstract fun getPageCount(): Int

    abstract fun onBindPage(holder: VH, position: Int)

    abstract fun onCreatePage(pager: ViewPager): PageBuilder.PageHost

    final override fun getCount() = getPageCount()

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on a data change; saved
     * state stays keyed by position, not by page content.
     */
    final override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    final override fun instantiateItem(pager: ViewPager, position: Int): Any {
        val slots = pageSlots
        var slot = slots[0]
        if (slot == null) {
            slot = PageSlot(this)
            slots.put(0, slot)
        }
        val holders = slot.holders
        var holder: PageHolder? = null
        var i = 0
        // Scans for the first detached holder; when all are attached, a new one is created and the
        // loop ends on the next check.
        while (holder == null) {
            if (i >= holders.size) {
                holder = slot.owner.onCreatePage(pager)
                holders.add(holder)
            } else {
                val h = holders[i]
                if (!h.attached) holder = h else Unit
                i++
            }
        }
        val view = holder.itemView
        holder.attached = true
        holder.position = position
        pager.addView(view)
        // The cast is unchecked, so onCreatePage must produce holders of type VH.
        @Suppress("UNCHECKED_CAST")
        val typed = holder as VH
        onBindPage(typed, position)
        val saved = savedStates[position]
        // Only bundles written by destroyItem or saveState carry this key; other entries are
        // ignored.
        val sparseArray = if (saved is Bundle && saved.containsKey("a" + '$' + 'b')) {
            saved.getSparseParcelableArray<Parcelable>("a" + '$' + 'b')
        } else {
            null
        }
        if (sparseArray != null) view.restoreHierarchyState(sparseArray)
        return holder
    }

    final override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj is PageHolder && obj.itemView === view
    }

    final override fun destroyItem(parent: ViewPager, item: Any) {
        if (item is PageHolder) {
            val out = SparseArray<Parcelable>()
            item.itemView.saveHierarchyState(out)
            val hBundle = Bundle()
            hBundle.putSparseParcelableArray(("a" + '$' + 'b'), out)
            // Saving before removal lets a later instantiateItem at the same position restore this
            // view state.
            savedStates.put(item.position, hBundle)
            parent.removeView(item.itemView)
            item.attached = false
        }
    }

    final override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        if (parcelable is Bundle) {
            val bundle = parcelable
            bundle.classLoader = loader
            // Replaces all saved states; a bundle without the array resets them to empty.
            savedStates = bundle.getSparseParcelableArray("a") ?: SparseArray()
        }
    }

    final override fun saveState(): Parcelable? {
        // Detached holders were already saved in destroyItem, so only attached pages are captured
        // here.
        val attached = ArrayList<PageHolder>()
        val slots = pageSlots
        val slotCount = slots.size()
        for (s in 0 until slotCount) {
            // Throws if the slot array changes size during the scan.
            if (slotCount != slots.size()) throw ConcurrentModificationException()
            @Suppress("UNUSED_VARIABLE") val keyAt = slots.keyAt(s)
            for (holder in slots.valueAt(s).holders) if (holder.attached) attached.add(holder)
        }
        for (holder in attached) {
            val out = SparseArray<Parcelable>()
            holder.itemView.saveHierarchyState(out)
            val hBundle = Bundle()
            hBundle.putSparseParcelableArray(("a" + '$' + 'b'), out)
            savedStates.put(holder.position, hBundle)
        }
        return Bundle().apply { putSparseParcelableArray("a", savedStates) }
    }

    class PageSlot(val owner: StatefulPagerAdapter<*>) {
        val holders = ArrayList<PageHolder>()
    }

    abstract class PageHolder(val itemView: ItemView) {
        var position: Int = 0
        var attached: Boolean = false
    }
}
