package app.usecase

import app.repository2.BooleanSetting
import kotlinx.coroutines.flow.StateFlow

class LockStateUseCase(
    private val lockStateRepository: BooleanSetting
) : UseCase2<Unit, StateFlow<Boolean>> {
    /**
     * Returns the lock flag's flow unchanged.
     */
    override fun execute(params: Unit): StateFlow<Boolean> {
        return lockStateRepository.getLockStateFlow()
    }

    /** The form MainActivityViewModel calls (no argument). */
    operator fun invoke(): StateFlow<Boolean> = invoke(Unit)
}
