/*
 * Maps a value by caseIndex after casting it to the type that case expects. Case 4 turns the
 * requirements JSON into DTOs. The other cases negate an Int, read a field, disable a button or
 * the plus flag, test for '-', or pass the value to semantics calls.
 */
package app.lambdas2

import app.auth.signup.SignUpState
import app.dto.KycMeldarexRequirementDto
import app.model2.SubscriptionInfo
import app.purchase2.CoinPurchaseUiState
import com.velrato.core_network.data.responses.KycRequirementsMeldarexJson
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel

/**
 * Function whose behaviour is selected by [caseIndex].
 */
class RequirementsMapFunction(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> -(p1 as Int)
            1 -> {
                val scope = p1 as j1.z_2
                androidx.compose.ui.semantics.b_2.g(scope, androidx.compose.ui.autofill.c_2.a_2.e)
                Unit
            }
            2 -> {
                p1 as SubscriptionInfo
                // Returns the value held by details, not details itself.
                p1.details.value
            }
            3 -> (p1 as SignUpState).copy(btnEnabled = false)
            4 -> {
                val json = p1 as KycRequirementsMeldarexJson
                // Produces one DTO per requirement, in the same order, and an empty list gives an
                // empty list. A null validationRules gives a null validationRulesJson rather than
                // the text "null".
                json.requirements.map {
                    KycMeldarexRequirementDto(
                        requirementId = it.id,
                        requirementName = it.name,
                        requirementType = it.type,
                        description = it.description,
                        validationRulesJson = it.validationRules?.toString(),
                    )
                }
            }
            5 -> (p1 as Char) == '-'
            6 -> {
                p1 as CoinPurchaseUiState
                val results = TopUpAmountViewModel.paymentResults
                p1.copy(plusEnabled = false)
            }
            else -> {
                p1 as R.t0_2
                Unit
            }
        }
}
