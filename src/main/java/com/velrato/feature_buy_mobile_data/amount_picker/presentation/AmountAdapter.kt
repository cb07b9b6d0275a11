/*
 * Shows integer amounts in a RecyclerView, each as its value divided by 1000 placed into the
 * amount_value_format string. The text after the number is restyled with the urbanist_medium font
 * at 16sp. ListAdapter diffs each submitted list with the companion callback, which compares
 * amounts by value, so equal amounts count as the same row. Rows are created by inflating
 * ItemSelectAmountBinding with the adapter's own LayoutInflater.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ItemSelectAmountBinding

class AmountAdapter(val layoutInflater: LayoutInflater) : ListAdapter<Int, RecyclerView.ViewHolder>(
  diffCallback
) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val vh = holder as AmountVH
    val amount = getItem(position)
    // Integer division drops the remainder, so 5000 and 5999 both show as "5".
    val amountStr = (amount / 1000).toString()
    val text = vh.context.getString(R.string.amount_value_format, amountStr)
    val spanText = SpannableString(text)
    val impactIndex = text.indexOf(amountStr)
    // units part follows the number and gets its own font and size
    val unitsStart = impactIndex + amountStr.length
    val unitsEnd = text.length
    val typeface = ResourcesCompat.getFont(vh.context, com.velrato.feature_buy_mobile_data.R.font.urbanist_medium)
    // getFont can return null, and then only the size span is applied.
    if (typeface != null) spanText.setSpan(
      CustomTypefaceSpan(typeface),
      unitsStart,
      unitsEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val sizeInSp = 16f
    // SP units follow the user's font scale, so the pixel size varies by device. AbsoluteSizeSpan
    // takes whole pixels, so toInt drops the fraction.
    val sizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeInSp, vh.context.resources.displayMetrics)

    spanText.setSpan(AbsoluteSizeSpan(sizeInPx.toInt()), unitsStart, unitsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    vh.binding.amountText.text = spanText
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemSelectAmountBinding.inflate(layoutInflater, parent, false)
    return AmountVH(binding)
  }

  /**
   * The holder's item view is the amountText view, and its context is kept for resource lookups
   * during binding.
   */
  class AmountVH(val binding: ItemSelectAmountBinding) : RecyclerView.ViewHolder(binding.amountText) {
    val context = binding.amountText.context
  }

  /**
   * Overriding the measure state as well as the draw state makes the typeface affect text width,
   * not just rendering.
   */
  class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
      ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
      paint.typeface = typeface
    }
  }

  companion object {
    val diffCallback: DiffUtil.ItemCallback<Int> = object : DiffUtil.ItemCallback<Int>() {
      override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
      override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
  }
}
