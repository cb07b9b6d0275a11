/*
 * Fetches second-phone prices for an identifier, detail and provider type, wrapped in Result2.
 */
package app.repository2

import app.model3.ProviderType
import app.model3.Result2
import app.model3.SecondPhonePrices

interface RequestSubmitter {
    suspend fun getPrices(identifier: String, detail: String, providerType: ProviderType): Result2<SecondPhonePrices>
}
