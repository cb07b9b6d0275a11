/*
 * Holds small one-argument transforms, chosen by kind. Some copy state objects to set a loading
 * flag or coupon input, and some read a single property. One maps a KYC requirements response into
 * DTOs. Others call methods on an r0_2 value or turn a nested field into a string.
 */
package app.auth.signup

import app.coupon.CouponInputState
import app.coupon.withLoading
import app.country.CountryRowUiState
import app.discount.model.SecondPhonePurchaseData
import app.dto.KycAcceptedDocumentDto
import app.dto.KycDetailedFieldDto
import app.dto.KycTwilioRequirementDto
import app.hilt.fragments.FaqItemUiState
import app.purchase2.CoinPurchaseUiState
import com.velrato.core_network.data.responses.KycRequirementsTwilioJson
import J0.r0_2

// Several lambdas share this class; `kind` selects which one runs.
class MappingLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 7 each have their own branch. Any other value, negative ones too, is cast to
     * SecondPhonePurchaseData, and its coupon code becomes a new CouponInputState, with a null
     * code turned into an empty one.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> (it as SignUpState).copy(isLoading = true)
        1 -> (it as FaqItemUiState).id
        // Every drawer state change is accepted.
        2 -> true
        3 -> {
            // Each requirement, its accepted documents and both levels of detailed fields are
            // copied field by field, in the same order. An empty requirements list gives an empty
            // list.
            val m = (it as KycRequirementsTwilioJson).requirements.map { r ->
                KycTwilioRequirementDto(
                    code = r.code,
                    name = r.name,
                    description = r.description,
                    acceptedDocuments = r.acceptedDocuments.map { d ->
                        KycAcceptedDocumentDto(
                            type = d.type,
                            name = d.name,
                            description = d.description,
                            detailedFields = d.detailedFields.map { f ->
                            KycDetailedFieldDto(code = f.code, name = f.name, description = f.description) },
                        )
                    },
                    detailedFields = r.detailedFields.map { f ->
                        KycDetailedFieldDto(code = f.code, name = f.name, description = f.description) },
                )
            }
            m
        }
        4 -> (it as io.ktor.client.plugins.contentnegotiation.a_2.a_3).a.toString()
        // Only couponInput changes, by passing the current coupon input through withLoading.
        5 -> (it as CoinPurchaseUiState).let { state -> state.copy(couponInput = withLoading(state.couponInput)) }
        6 -> (it as CountryRowUiState).countryIso
        7 -> {
            (it as r0_2).t(-90f)
            // The result of t is thrown away, and the branch returns Unit.
            Unit
        }
        else -> (it as SecondPhonePurchaseData).let { data -> data.copy(applyingSpCoupon = CouponInputState(code = data.couponCode ?: "")) }
    }
}
