/*
 * Lists day counts in a RecyclerView, one text row per integer; submitted lists are diffed with
 * the shared callback and each value is bound as its decimal text.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.databinding.ItemSelectDaysBinding

class DaysAdapter(private val layoutInflater: LayoutInflater) : ListAdapter<Int, RecyclerView.ViewHolder>(diffCallback) {
    class DayVH(val binding: ItemSelectDaysBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only builds DayVH.
         */
        val dayHolder = holder as DayVH
        val itemValue: Int = getItem(position)
        /**
         * The binding root is itself the text view, so 30 shows as "30".
         */
        dayHolder.binding.root.text = itemValue.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DayVH(
            ItemSelectDaysBinding.inflate(
                layoutInflater,
                parent, false
            )
        )
    }

    companion object {
        /**
         * An integer is its own identity, so going from [7, 30] to [7, 14] keeps 7 and swaps 30
         * for 14.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }
        }
    }
}
