package app.usecase

import app.repository2.BooleanSetting

class SetLockStateUseCase(private val lockStateRepository: BooleanSetting) :
    UseCase2<Boolean, Unit> {
    override fun invoke(param: Boolean) {
        // Assigns on every call, without comparing against the current value.
        lockStateRepository.isEnabled = param
    }
}
