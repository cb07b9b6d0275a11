/*
 * Progress indicator that fills an inflated container with one dot view per step. Every dot up to
 * the selected index is marked selected. The dot count comes from an XML attribute at construction
 * and can be changed later, which rebuilds all dots.
 */
package com.velrato.feature_onboarding.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velrato.feature_onboarding.R
import com.velrato.feature_onboarding.databinding.ItemOnboardingDotBinding
import com.velrato.feature_onboarding.databinding.LayoutOnboardingProgressBinding

class IndicatorView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
) : FrameLayout(context, set, 0) {

    private val binding =
        LayoutOnboardingProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to 3 when the XML attribute is absent.
     */
    private var dotsCount: Int = 3
    /**
     * Assigning this does not redraw. Dots only reflect it on the next renderDots, which runs at
     * init or when setDotsCount changes the count.
     */
    var selectedIndex: Int = 0

    init {
        context.theme.obtainStyledAttributes(
            set,
            R.styleable.IndicatorView,
            0, 0
        ).apply {
            try {
                dotsCount = getInt(0, this@IndicatorView.dotsCount)
            } finally {
                recycle()
            }
        }

        renderDots()
    }

    private fun renderDots() {
        // Clears the previous dots so that re-rendering does not append duplicates.
        binding.onboardingProgress.removeAllViews()
        repeat(dotsCount) {
            ItemOnboardingDotBinding.inflate(LayoutInflater.from(context), binding.onboardingProgress, false)
                .apply {
                    // Dots from 0 to selectedIndex inclusive are selected. With 3 dots and
                    // selectedIndex 1, the first two are selected and the third is not.
                    this.root.isSelected = it <= selectedIndex
                    binding.onboardingProgress.addView(this.root)
                }
        }
    }

    /**
     * Rebuilds only when the count actually changes; an equal count keeps the existing views.
     */
    fun setDotsCount(stepsCount: Int) {
        if (stepsCount != dotsCount) {
            dotsCount = stepsCount
            renderDots()
        }
    }

}
