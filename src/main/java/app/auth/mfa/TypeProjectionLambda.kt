package app.auth.mfa

import androidx.compose.ui.layout.q_2
import app.composestate.MutableState2
import app.storage.StoredState
import app.storage.StoredStateHolder
import kotlin.jvm.internal.z_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Lambda implementation for Function1 with captured [captured] and [lambdaType].
 *
 * This generic lambda holder replaces multiple anonymous lambda implementations with a single
 * implementation that dispatches to the appropriate logic based on [lambdaType].
 *
 * Lambda types:
 * - Type 0: Updates UiState with the destination country ISO
 * - Type 1: Applies the function held in a state to a float
 * - Type 2: Places the captured placeable at 0, 0
 * - Type 3: Stores a new state in the holder
 * - Type 4: Replaces the rows of the crypto UI state
 * - Type 5+: Type projection string conversion
 *
 * @param captured The captured value for this lambda instance
 * @param lambdaType Discriminator: 0-4 for specific impls, 5+ for type projection
 */
class TypeProjectionLambda(val captured: Any?, val lambdaType: Int) : (Any?) -> Any? {

    /**
     * The casts to a function type and to List<Nothing> are unchecked; wrong element or parameter
     * types surface only at use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (lambdaType) {
            0 -> {
                val iso = captured as String
                val state = input as UiState
                state.copy(toCountryIso = iso)
            }
            1 -> {
                val state = captured as MutableState2<*>
                val dy = input as Float
                // The state's value must be a (Float) -> Number; its result is handed back as a
                // Float.
                val delta = (state.value as (Float) -> Any?).invoke(dy) as Number
                delta.toFloat()
            }
            2 -> {
                val layoutNode = captured as q_2
                val scope = input as q_2.a_2
                // Placement uses the fixed position 0, 0.
                q_2.a_2.w(scope, layoutNode, 0, 0)
                Unit
            }
            3 -> {
                val updatedState = captured as StoredStateHolder
                val newValue = input as StoredState
                // Replaces the holder's value outright; nothing from the previous state is merged.
                updatedState.stored.value = newValue
                Unit
            }
            4 -> {
                val cryptoDescription = captured as List<Nothing>
                val currentState = input as app.crypto.UiState
                // The list becomes rows without any check of its element types.
                currentState.copy(rows = cryptoDescription)
            }
            else -> {
                val projection = input as KTypeProjection
                // A null variance marks a star projection, so it renders as "*".
                if (projection.variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // Uses the z_2 rendering when the type is a z_2 and that yields a value;
                    // otherwise falls back to toString().
                    val typeName = type?.let {
                        (it as? z_2)?.a(true)
                    } ?: type.toString()

                    // For a type rendered "T": INVARIANT gives "T", IN gives "in T", OUT gives
                    // "out T".
                    when (projection.variance) {
                        KVariance.INVARIANT -> typeName
                        KVariance.IN -> "in $typeName"
                        KVariance.OUT -> "out $typeName"
                        // Unreachable after the star check above, but needed for an exhaustive
                        // when.
                        null -> typeName
                    }
                }
            }
        }
    }
}
