/*
 * Row holder whose title links are made tappable and tinted black once, when the holder is
 * created.
 */
package com.velrato.feature_support.presentation.adapters

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_support.R
import com.velrato.feature_support.databinding.ItemSupportBinding

class SupportInfoVH(val binding: ItemSupportBinding):RecyclerView.ViewHolder(binding.root) {
    init {
        binding.titleText.apply {
            // Without a movement method, link spans in the text are drawn but do not respond to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(binding.root.resources.getColor(R.color.black, null))
        }
    }
}
