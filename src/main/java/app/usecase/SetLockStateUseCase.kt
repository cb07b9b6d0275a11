/*
 * Passes the given flag straight to the repository's setLocked and returns nothing.
 */
package app.usecase

import app.repository2.BooleanSetting

class SetLockStateUseCase(val lockStateRepository: BooleanSetting) :
    UseCase2<Boolean, Unit> {
    override fun invoke(param: Boolean) {
        lockStateRepository.setLocked(param)
    }
}
