/*
 * Groups one-argument mappers with no captured target, so each branch works only from its argument
 * cast to the type it expects.
 */
package app.lambdas

import androidx.compose.material3.SheetValue
import app.hilt.fragment.UiState
import app.mobiledata.countries.CountryRowUi
import app.signin.SignInUiState
import com.renbero.msdk.core.di.CommonInjector
import geometry.RectBounds
import org.kodein.di.DI

/**
 * Merged single-argument mappers; [kind] selects which one runs.
 */
class ResultMapper1(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(a0: Any?): Any? {
        return when (kind) {
            0 -> {
                val n = a0 as BoxEdges
                RectBounds(n.left, n.top, n.right, n.bottom)
            }
            1 -> CommonInjector.T(a0 as DI.b_2)
            2 -> (a0 as CountryRowUi).countryId
            // Returns the screen to an empty idle state: not loading, no chat items, a blank query
            // and nothing selected.
            3 -> (a0 as UiState).copy(
                isLoading = false,
                chatItems = emptyList(),
                searchQuery = "",
                selectedItem = null,
            )
            // Counterpart of TextStyleMapper kind 3, which sets the same flag to true.
            4 -> (a0 as SignInUiState).copy(isLoading = false)
            else -> {
                a0 as SheetValue
                // Any SheetValue maps to true, and the cast only checks the argument's type.
                true
            }
        }
    }
}
