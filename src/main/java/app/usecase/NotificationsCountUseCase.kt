package app.usecase

import app.flow.CountriesFlowType
import app.repository2.IntSetting

class NotificationsCountUseCase(
    private val notificationsRepository: IntSetting
) : UseCase2<Unit, CountriesFlowType<Int>> {
    /**
     * Returns the integer setting's flow unchanged, with no mapping applied.
     */
    override fun execute(params: Unit): CountriesFlowType<Int> {
        return notificationsRepository.getFlow()
    }
}
