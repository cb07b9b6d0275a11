/*
 * Supplies a single row holding a show-more button. A tap on the row calls
 * onShowMoreBtnClickListener, and the adapter keeps no other state.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_esim_setup.databinding.ItemAvailableProfileBtnBinding

class AvailableProfilesShowMoreAdapter(val inflater: LayoutInflater, val onShowMoreBtnClickListener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = 1

  /**
   * The listener is set again on each bind, and the cast fails for holders of any other type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ShowMoreBtnVH).itemView.setOnClickListener { onShowMoreBtnClickListener() }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vb = ItemAvailableProfileBtnBinding.inflate(inflater, parent, false)
    return ShowMoreBtnVH(vb.root)
  }

  class ShowMoreBtnVH(view: View) : RecyclerView.ViewHolder(view)
}
