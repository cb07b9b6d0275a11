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
     * Each case casts value to its own type, so a value of the wrong type for the chosen case throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> (value as Int).toInt()
            1 -> {
                value as Int
                Unit
            }
            2 -> (value as SignUpState).copy(btnEnabled = true)
            3 -> (value as KycCreateUserResponseJson).sid
            else -> (value as StateRowUiState).id
        }
}
