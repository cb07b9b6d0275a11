/*
 * Supplies a single static row from the no-active-profiles layout. It binds no data, so the same
 * placeholder is shown whenever this adapter is attached.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_esim_setup.databinding.ItemNoActiveProfilesBinding

class NoActiveProfilesAdapter(val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = 1
  /**
   * The cast only checks the holder type, and nothing is bound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder as HeaderVH) }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vb = ItemNoActiveProfilesBinding.inflate(inflater, parent, false)
    return HeaderVH(vb.root)
  }
  class HeaderVH(view: View): RecyclerView.ViewHolder(view)
}
