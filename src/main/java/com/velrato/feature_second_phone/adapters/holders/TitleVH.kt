/*
 * View holder for a country title row, keeping its view binding and that root view's resources for
 * later use.
 */
package com.velrato.feature_second_phone.adapters.holders

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryTitleBinding

class TitleVH(val binding: ItemSecondPhoneCountryTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    val resources: Resources = binding.root.resources
}
