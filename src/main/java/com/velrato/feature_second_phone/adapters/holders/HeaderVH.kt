/*
 * View holder for a header row; it keeps only the view.
 */
package com.velrato.feature_second_phone.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderVH(view: View) : RecyclerView.ViewHolder(view)
