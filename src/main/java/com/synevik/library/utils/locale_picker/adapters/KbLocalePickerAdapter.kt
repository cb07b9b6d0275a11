/*
 * Binds a list of languages to radio-style rows and tracks which single row is checked. The dialog
 * fills it with addElements, then optionally calls setSelectedLocale, which searches those same
 * items. Each bound row is coloured from ThemeController and draws its radio image from
 * selectedPosition. A tap moves selectedPosition to that row, redraws every row and reports the
 * row's locale to the Listener.
 */
package com.synevik.library.utils.locale_picker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.databinding.ItemHcPickerChangeLocaleBinding
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.theme_controller.ThemeController

internal class KbLocalePickerAdapter(
    private val themeController: ThemeController,
    private val listener: Listener
) : RecyclerView.Adapter<KbLocalePickerAdapter.Holder>() {

    interface Listener {
        fun onLocaleSelected(locale: String)
    }

    companion object {
        const val viewType = 0
    }

    /**
     * Starts at 0, so the first row shows as checked unless setSelectedLocale is called. A value
     * of -1 leaves every row unchecked.
     */
    var selectedPosition = 0

    private val items = mutableListOf<KbConfigData.Language>()

    /**
     * Replaces the whole list instead of appending, then redraws every row.
     */
    fun addElements(data: List<KbConfigData.Language>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemHcPickerChangeLocaleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.bind(
            themeController = themeController,
            listener = listener,
            item = item
        )
    }

    inner class Holder(
        val binding: ItemHcPickerChangeLocaleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KbConfigData.Language, themeController: ThemeController, listener: Listener) {
            binding.languageName.text = item.name
            binding.languageName.setTextColor(themeController.getColor("systemAlerts.messageTextColor"))
            // Checked / unchecked radio drawables
            binding.radioImage.setImageResource(
                if (bindingAdapterPosition == selectedPosition) 2131231729 else 2131231730
            )
            binding.radioImage.setColorFilter(themeController.getColor("systemAlerts.radioButtonTint"))
            binding.root.setOnClickListener {
                // The checked mark is updated before the listener is called, so the list is
                // already redrawn if the dialog stays open.
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
                listener.onLocaleSelected(item.locale)
            }
        }
    }

    fun setSelectedLocale(locale: String) {
        // Needs addElements to have run first. For locales [en, de, fr] and "de" the result is 1;
        // a locale not in the list gives -1.
        this.selectedPosition = items.indexOfFirst { it.locale == locale }
    }
}
