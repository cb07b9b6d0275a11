/*
 * Maps a single argument without captured state, with dispatchIndex choosing whether to resolve a
 * DI binding, read a row id, wrap an Int, or mark the mobile-data state as loading.
 */
package app.di

import app.country.StateRowUiState
import app.items.IntWrapperOne
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding

class ModelMapper(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.w(receiver as ContextBinding<*>)
        1 -> (receiver as StateRowUiState).id
        2 -> IntWrapperOne(receiver as Int)
        else -> (receiver as UiState).copy(isLoading = true)
    }
}
