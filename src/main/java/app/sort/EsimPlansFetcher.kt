/*
 * Loads the price-comparison catalog for a given id. It first reads a salt from remote config and
 * stops early if that salt is blank. Otherwise it passes the id, the salt and the device's default
 * language code to the repository.
 */
package app.sort

import app.model3.PriceComparisonCatalogEntry
import app.model3.Result2
import app.repository2.ItemRemover
import app.usecase.UseCase
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import java.util.Locale

class EsimPlansFetcher(
    val config: EsimRemoteConfigRepo,
    val repository: ItemRemover,
) : UseCase<String, Result2<out PriceComparisonCatalogEntry>> {
    override suspend fun invoke(params: String): Result2<out PriceComparisonCatalogEntry> {
        val uuid = params.orEmpty()
        val salt = config.getSalt()
        if (salt.isBlank()) return error("No remote config")
        return repository.fetchPriceComparison(uuid, salt, Locale.getDefault().language)
    }
}
