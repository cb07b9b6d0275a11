package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model3.Result2
import app.repository2.PersistedSettings
import app.usecase.UseCase2
import app.user.AttributionUseCase

class SendAttributionToBackendIfPossibleUseCase(
    private val userRepository: UserRepository,
    private val attributionRepository: PersistedSettings,
    private val attributionDataReader: AttributionUseCase,
    private val appScope: CoroutineScope
) : UseCase2<Boolean, Unit> {

    override fun invoke(forceSend: Boolean) {
        sendIfPossible(forceSend)
    }

    /**
     * Launches sending of attribution data in [appScope] when a user exists and the data
     * carries at least one attribution id
     */
    fun sendIfPossible(forceSend: Boolean) {
        // Skip when there is no user yet
        if (userRepository.getCurrentUserData() == null) return

        val attributionData = attributionDataReader(Unit).takeIf {
            it != null && (it.clickId != null || it.afSiteId != null || it.afSubSiteId != null)
        } ?: return // Skip data without any attribution id

        // Sends only when forced or when isEnabled is false; otherwise nothing is launched and
        // the data stays stored.
        if (forceSend || !attributionRepository.isEnabled) {
            // Fire-and-forget in appScope, so invoke returns before the request completes and the
            // caller never sees the result.
            appScope.launch {
                userRepository.sendAttribution(attributionData).let {
                    // Stored attribution is cleared only on success; any failure keeps it.
                    if (it is Result2.Success) attributionRepository.clear()
                }
            }
        }
    }
}
