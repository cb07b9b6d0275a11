/*
 * Returns the repository's category list as given, with no filtering or sorting applied here.
 */
package app.usecase

import app.model3.BundleGlobal
import app.repository2.CatalogRepository

class BundleListUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase2<Unit, List<BundleGlobal>> {
    override fun execute(params: Unit): List<BundleGlobal> {
        return bundlesRepository.getCategories()
    }
}
