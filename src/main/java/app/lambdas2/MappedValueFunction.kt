package app.lambdas2

import app.auth.signup.SignUpState
import app.country.StateRowUiState
import com.velrato.core_network.data.responses.KycCreateUserResponseJson

/**
 * Function whose behaviour is selected by [caseIndex].
 */
class MappedValueFunction(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each case casts p1 to its own type, so a value of the wrong type for the chosen case throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> (p1 as Int).toInt()
            1 -> {
                p1 as Int
                Unit
            }
            2 -> (p1 as SignUpState).copy(btnEnabled = true)
            3 -> (p1 as KycCreateUserResponseJson).sid
            else -> (p1 as StateRowUiState).id
        }
}
