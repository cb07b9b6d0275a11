/*
 * Returns the eSIM bundle list straight from the remote config repository and takes no real input.
 */
package app.sort

import app.model3.EsimBundleEntry
import app.usecase.UseCase2
import com.velrato.core.domain.repository.EsimRemoteConfigRepo

class EsimLoadPlansAction(val repo: EsimRemoteConfigRepo): UseCase2<Unit, List<EsimBundleEntry>> {
    override fun execute(param: Unit): List<EsimBundleEntry> {
        return repo.getPlans()
    }
}
