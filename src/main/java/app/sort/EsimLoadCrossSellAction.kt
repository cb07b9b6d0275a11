/*
 * Reads the optional cross-sell recommendation straight from the eSIM remote config repository;
 * null means there is none.
 */
package app.sort

import app.model3.CrossSellRecommendationEntry
import app.usecase.UseCase2
import com.velrato.core.domain.repository.EsimRemoteConfigRepo

class EsimLoadCrossSellAction(val repo: EsimRemoteConfigRepo): UseCase2<Unit, CrossSellRecommendationEntry?> {
    override fun execute(param: Unit): CrossSellRecommendationEntry? {
        return repo.getCrossSell()
    }
}
