/*
 * Asks the coupon repository to apply a coupon to a price and maps the returned Result2 onto
 * PreviewCouponResult. A successful call still becomes NotApplicable when the returned preview is
 * not valid, so only a valid preview counts as success. Repository failures become ResultError
 * with their message, and network failures become ResultNetworkError.
 */
package com.velrato.core.domain.usecase

import app.model3.Result2
import app.repository2.CouponRepository
import app.usecase.UseCase
import com.velrato.core.domain.entry.CheckoutContext
import com.velrato.core.domain.entry.CouponPreviewEntry
import com.velrato.core.domain.entry.CouponPreviewErrorCode
import com.velrato.core.domain.entry.CouponProductType

class PreviewCouponUseCase(
    private val couponsRepository: CouponRepository,
) : UseCase<PreviewCouponUseCase.Params, PreviewCouponResult<CouponPreviewEntry>> {

    /**
     * With the defaults, a call that names only coupon, price, countryCode and quantity previews
     * mobile data at checkout, with no list of country codes.
     */
    data class Params(
        val coupon: String,
        val originalPrice: Double,
        val productType: CouponProductType = CouponProductType.MobileData,
        val countryCode: String?,
        val countryCodes: List<String>? = null,
        val checkoutContext: CheckoutContext = CheckoutContext.Checkout,
        val quantity: Int?,
    )

    override suspend fun invoke(params: Params): PreviewCouponResult<CouponPreviewEntry> {
        /**
         * Each field is copied one to one into the repository's own request type.
         */
        val requestParams = CouponRepository.PreviewParams(
            coupon = params.coupon,
            originalPrice = params.originalPrice,
            productType = params.productType,
            countryCode = params.countryCode,
            countryCodes = params.countryCodes,
            checkoutContext = params.checkoutContext,
            quantity = params.quantity,
        )
        return when (val result = couponsRepository.applyCoupon(requestParams)) {
            is Result2.Success -> {
                val preview = result.value
                if (preview.isValid) {
                    PreviewCouponResult.ResultSuccess(preview)
                } else {
                    // Only the first error is used. With an empty error list, the code comes from
                    // fromCode(null) and backendMessage is null.
                    val firstError = preview.errors.firstOrNull()
                    // The invalid preview is still passed along in the result, together with the
                    // error details.
                    PreviewCouponResult.NotApplicable(
                        code = CouponPreviewErrorCode.fromCode(firstError?.code),
                        backendMessage = firstError?.message,
                        preview = preview,
                    )
                }
            }
            is Result2.Failure -> PreviewCouponResult.ResultError(result.message)
            is Result2.NetworkFailure -> PreviewCouponResult.ResultNetworkError
        }
    }
}
