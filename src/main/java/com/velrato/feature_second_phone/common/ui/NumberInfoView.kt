/*
 * Compound view that shows one second-phone number: its country flag, the masked number, either
 * the country name or a platform icon and name, and an optional verification row. The constructor
 * inflates the layout, applies the XML attribute for the verification row and connects that row's
 * click to a listener supplied later through setOnVerificationClicked. bind fills the views and
 * remembers the last number, platform and verification status, so a repeated call with equal values
 * does nothing.
 */
package com.velrato.feature_second_phone.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.PhoneHelper
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.ViewNumberInfoBinding
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class NumberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    val binding = ViewNumberInfoBinding.inflate(LayoutInflater.from(context), this, false)

    private var phoneNumber: SecondPhoneNumber? = null
    private var platform: Platform? = null
    private var isNumberVerified: Boolean? = null

    private var verificationListener: (() -> Unit)? = null

    init {
        val verificationBinding = binding.verificationBinding

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberInfoView)
            // Index 0 of the styleable is read as a boolean that defaults to true; bind later
            // recomputes this row's visibility, so the attribute only governs the look before the
            // first bind.
            val showVerification = typedArray.getBoolean(0, true)
            verificationBinding.root.isVisible = showVerification
            typedArray.recycle()
        }

        addView(binding.root)

        binding.firstText.isVisible = false

        binding.firstIcon.clipToOutline = true

        // Clicks that arrive before a listener is set are ignored, because the listener is still
        // null.
        verificationBinding.root.setOnClickListener { verificationListener?.invoke() }
    }

    fun bind(spNumber: SecondPhoneNumber, platform: Platform?, isNumberVerified: Boolean) {
        if (this.platform == platform && this.phoneNumber == spNumber && this.isNumberVerified == isNumberVerified) return

        this.phoneNumber = spNumber
        this.platform = platform
        this.isNumberVerified = isNumberVerified

        if (platform == null) {
            binding.contentLayout.isVisible = false
            binding.firstText.isVisible = true
            binding.firstText.text = FlagCountryMapper.getRegionNameDefault(context, spNumber.countryCode)
        } else {
            binding.contentLayout.isVisible = true
            binding.secondIcon.setImageResource(platform.icon)
            binding.thirdText.text = platform.name
            binding.firstText.isVisible = false
        }

        // Set flag
        binding.firstIcon.setImageResource(FlagCountryMapper.getFlagResId(context, spNumber.countryCode))

        // Set phone number text
        binding.secondText.text = PhoneHelper.formatMaskedNumber(spNumber.phoneNumber, spNumber.countryCode, spNumber.isKycRequired, spNumber.isPartiallyHidden)

        val verificationBinding = binding.verificationBinding
        // The row is shown only when the number requires KYC and is not yet verified, for example
        // isKycRequired true with isNumberVerified false.
        verificationBinding.root.isVisible = spNumber.isKycRequired && !isNumberVerified
    }

    fun setOnVerificationClicked(listener: () -> Unit) {
        verificationListener = listener
    }
}
