/*
 * Frame layout that inflates the WidgetSubSelect layout into itself and exposes the generated
 * binding for callers to fill.
 */
package com.velrato.feature_top_up_balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.velrato.feature_top_up_balance.databinding.WidgetSubSelectBinding

@StabilityInferred(parameters = 1)
internal class SubSelectView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {
    /**
     * Passing true attaches the inflated layout as a child of this view at once.
     */
    val binding = WidgetSubSelectBinding.inflate(LayoutInflater.from(context), this, true)
}
