package app.repository2

import app.model3.Result2
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import kotlinx.coroutines.flow.StateFlow

interface SessionController {
    suspend fun fetchPhoneCountries(): Result2<Unit>
    /**
     * A plain call, so unlike fetchPhoneCountries it can run outside a coroutine.
     */
    fun reset()
    fun getFlow(): StateFlow<List<SecondPhoneCountryEntry>>
}
