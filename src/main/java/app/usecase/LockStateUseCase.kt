package app.usecase

import app.flow.CountriesFlowType
import app.repository2.BooleanSetting

class LockStateUseCase(
    private val lockStateRepository: BooleanSetting
) : UseCase2<Unit, CountriesFlowType<Boolean>> {
    /**
     * Returns the boolean setting's flow unchanged.
     */
    override fun execute(params: Unit): CountriesFlowType<Boolean> {
        return lockStateRepository.getFlow()
    }
}
