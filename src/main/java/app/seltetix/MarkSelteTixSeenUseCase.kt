/*
 * Calls setMuted(true) and then skip() on the injected MediaPlayerControls; the Unit parameter is
 * never read.
 */
package app.seltetix

import app.repository2.MediaPlayerControls
import app.usecase.UseCase2

class MarkSelteTixSeenUseCase(
    private val preferencesRepository: MediaPlayerControls
) : UseCase2<Unit, Unit> {
    override fun execute(param: Unit) {
        preferencesRepository.setMuted(true)
        preferencesRepository.skip()
    }
}
