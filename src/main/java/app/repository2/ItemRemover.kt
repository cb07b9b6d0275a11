package app.repository2

import app.model3.PriceComparisonCatalogEntry
import app.model3.Result2

/**
 * The price comparison catalog for a device (core PriceComparisonRepositoryImpl): success with null when the server
 * has none.
 */
interface ItemRemover {
    suspend fun load(deviceId: String): Result2<PriceComparisonCatalogEntry?>
}
