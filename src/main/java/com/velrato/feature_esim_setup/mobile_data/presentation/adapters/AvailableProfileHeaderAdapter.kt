/*
 * Supplies exactly one fixed header row for a RecyclerView, inflated from the available-profile
 * header layout. It binds no data, so the row always looks the same.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_esim_setup.databinding.ItemAvailableProfileHeaderBinding

class AvailableProfileHeaderAdapter(val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = 1
  /**
   * The cast only checks the holder type, and nothing is bound. A holder from another adapter
   * would throw ClassCastException.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder as HeaderVH) }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vb = ItemAvailableProfileHeaderBinding.inflate(inflater, parent, false)
    return HeaderVH(vb.root)
  }
  class HeaderVH(view: View): RecyclerView.ViewHolder(view)
}
