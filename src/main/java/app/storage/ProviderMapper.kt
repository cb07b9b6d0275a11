package app.storage

import app.countrycode.UiState
import app.dto.AuthSessionDto

internal class ProviderMapper(val value: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 stores value as the token with provider 1 and clears other credentials; other kinds set
        // searchText.
        when (kind) {
            0 -> {
                val dto = p1 as AuthSessionDto
                return dto.copy(
                    token = value,
                    provider = 1,
                    adoptedFirebaseUid = null,
                    binanceRefreshToken = null
                )
            }
            else -> {
                val uiState = p1 as UiState
                return uiState.copy(searchText = value)
            }
        }
    }
}
