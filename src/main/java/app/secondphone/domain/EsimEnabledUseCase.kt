/*
 * Reports whether eSIM is enabled by asking the remote config repository on each execute call; the
 * Unit parameter is ignored.
 */
package app.secondphone.domain

import app.usecase.UseCase2
import com.velrato.core.domain.repository.EsimRemoteConfigRepo

class EsimEnabledUseCase(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
) : UseCase2<Unit, Boolean> {
    override fun execute(param: Unit): Boolean = esimRemoteConfigRepo.isEsimEnabled()
}
