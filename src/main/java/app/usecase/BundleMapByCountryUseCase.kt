/*
 * Builds a data-amount then duration map of plans whose groupId equals the key, reading getItems
 * first and every list in getItemMap only if that finds nothing.
 */
package app.usecase

import app.model3.EsimBundleEntry
import app.repository2.CatalogRepository

class BundleMapByCountryUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase2<String, Map<Int, Map<Int, EsimBundleEntry>>> {
    override fun execute(params: String): Map<Int, Map<Int, EsimBundleEntry>> {
        val filtered = bundlesRepository.getItems().filter { it.groupId == params }
        val grouped = groupByPriority(filtered)
        return if (grouped.isNotEmpty()) {
            grouped
        } else {
            // Reached only on an empty first result; an empty fallback is returned as is.
            val fallback = bundlesRepository.getItemMap().values.flatten().filter { it.groupId == params }
            groupByPriority(fallback)
        }
    }
}
