package app.usecase

import app.repository2.IntSetting
import kotlinx.coroutines.flow.Flow

class NotificationsCountUseCase(
    private val notificationsRepository: IntSetting
) : UseCase2<Unit, Flow<Int>> {
    /**
     * Returns the count's flow unchanged, with no mapping applied.
     */
    override fun execute(params: Unit): Flow<Int> {
        return notificationsRepository.getNotificationsFlow()
    }
}
