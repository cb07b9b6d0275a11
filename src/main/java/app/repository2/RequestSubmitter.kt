package app.repository2

import app.model3.ProviderType

/**
 * This single entry point suspends, so it must be called from a coroutine.
 */
interface RequestSubmitter {
    suspend fun submitRequest(countryCode: String, source: String, providerType: ProviderType)
}
