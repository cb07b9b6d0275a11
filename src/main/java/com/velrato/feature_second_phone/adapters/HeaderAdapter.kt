/*
 * Single-row adapter that shows a fixed header whose text comes from an HTML string resource with
 * tappable links. All content is set when the holder is created, so binding does nothing and the
 * row never changes.
 */
package com.velrato.feature_second_phone.adapters

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.holders.HeaderVH
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryHeaderBinding

class HeaderAdapter(
    val inflater: LayoutInflater,
) : RecyclerView.Adapter<HeaderVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderVH {
        val binding = ItemSecondPhoneCountryHeaderBinding.inflate(inflater, parent, false)

        return HeaderVH(binding.headerText).apply {
            with(binding.headerText) {
                // Parsing the resource as HTML turns its markup, including any anchors, into
                // styled spans.
                text = Html.fromHtml(context.resources.getString(R.string.phone_header))
                // Without this movement method the link spans would be drawn but would not react
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(context.resources.getColor(R.color.textActiveLink, null))
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: HeaderVH, position: Int) {
        // The header content is set once in onCreateViewHolder
    }
}
