/*
 * Shows a banner whose three text views are filled from a BannerData. The banner fades in over 500
 * ms each time it is attached to a window and fades out over 300 ms when its icon is tapped. Both
 * fades set this view's alpha, so the whole banner and its children change together.
 */
package com.velrato.widget_question_banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velrato.feature_esim_setup.mobile_data.presentation.RetryListener
import com.velrato.widget_question_banner.databinding.ViewSelteTixBinding

class SelteTixView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    var onShowListener: RetryListener? = null
    var onHideListener: RetryListener? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    data class BannerData(
        val title: String,
        val description: String,
        val bonusText: String,
        val linkUrl: String
    )

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and can be reached through binding from init onward.
     */
    val binding: ViewSelteTixBinding = ViewSelteTixBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    init {
        /**
         * Clips the children to the root layout's outline, so they cannot draw outside its shape.
         */
        binding.root.clipToOutline = true

        binding.bannerIcon.setOnClickListener {
            animateOut()
        }

        binding.questionText.setOnClickListener {
        }

        binding.root.setOnClickListener {
        }
    }

    /**
     * Only alpha changes, from 1 to 0; the view stays attached and keeps its size in the layout.
     */
    fun animateOut() {
        ValueAnimator.ofFloat(1f, 0f).also {
            it.duration = 300

            it.addUpdateListener { animator ->
                alpha = animator.animatedValue as Float
            }

            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })

            it.start()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Starts from 0, so every reattach replays the fade-in, even after animateOut has left
        // alpha at 0.
        ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = 500

            it.addUpdateListener { animator ->
                alpha = animator.animatedValue as Float
            }

            it.start()
        }
    }

    fun setData(bannerData: BannerData) {
        binding.apply {
            titleText.text = bannerData.title
            subtitleText.text = bannerData.description
            questionText.text = bannerData.bonusText
        }
    }
}
