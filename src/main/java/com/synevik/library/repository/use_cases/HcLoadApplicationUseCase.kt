/*
 * Loads the authenticated application's configuration and spreads it across settings, in-memory
 * state and two other use cases. The application comes from the settings store unless a reload is
 * forced or nothing is stored, in which case it is fetched remotely. Its agents, locales, options,
 * attachments, pre-chat forms, online status and widget visibility are then applied. The
 * application is written back to settings at the end, so a later call without force reads that
 * copy.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.prechat.PreChatDataMapper
import com.synevik.library.repository.models.mappers.user_model.NApplicationAgentToHcUserModelMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcLoadApplicationUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val secureRepository: SecureRepository,
    private val settingsRepository: SettingsRepository,
    private val memoryRepository: InMemoryRepository,
    private val setOrganizationOnlineUseCase: HcSetOrganizationOnlineUseCase,
    private val setChatVisibleUseCase: HcSetChatVisibleUseCase,
) : UseCase {
    suspend operator fun invoke(force: Boolean = false) {
        // A missing token or application id throws IllegalStateException before any state is
        // touched.
        val applicationId = secureRepository.getAuthToken()?.applicationId
            ?: error("Application id not found")

        // The cached application is only looked up when no reload is forced
        val applicationDto = (if (!force) settingsRepository.getApplication(applicationId) else null)
            ?: remoteRepository.getApplicationAsync(applicationId)

        val agentMapper = NApplicationAgentToHcUserModelMapper()
        // Agents are keyed by agentId, and a duplicate id keeps the last mapped agent. If agents
        // or items is null, the result is an empty mutable map.
        val agentsMap = applicationDto.agents?.items?.values
            ?.associateBy(keySelector = {it.agentId}, valueTransform = { agentMapper.map(it) })
            ?.toMutableMap()
            ?: mutableMapOf()

        settingsRepository.apply {
            setPrimaryLocale(applicationDto.locale)
            setLocale(applicationDto.preferredLanguage)
            enableChatRating()
        }

        settingsRepository.setOptions(applicationDto.options)

        settingsRepository.setAttachments(applicationDto.attachments)
        settingsRepository.setChatsCreationThresholdTime(applicationDto.chatsCreationThresholdTime)

        val privatePreChat = applicationDto.getPreChatSettings(true)
        val broadcastPreChat = applicationDto.getPreChatSettings(false)

        memoryRepository.setEnabledSoundOnNewMessage(applicationDto.enabledSoundOnNewMessage)
        memoryRepository.setTeamSharing(applicationDto.teamSharing)

        val mapper = PreChatDataMapper()
        // A disabled form clears data stored by an earlier load, so a stale form cannot outlive a
        // configuration change.
        if (privatePreChat.isEnabled) {
            memoryRepository.setPrivatePreChatData(mapper.map(privatePreChat.getData()))
        } else {
            memoryRepository.clearPrivatePreChatData()
        }

        if (broadcastPreChat.isEnabled) {
            memoryRepository.setBroadcastPreChatData(mapper.map(broadcastPreChat.getData()))
        } else {
            memoryRepository.clearBroadcastPreChatData()
        }

        // Required form ids are only replaced when at least one form is enabled. Otherwise the
        // previously stored ids remain.
        if (privatePreChat.isEnabled || broadcastPreChat.isEnabled) {
            memoryRepository.setRequiredFormsIds(applicationDto.getRequiredForms())
        }

        memoryRepository.setIsPreChatEnabled(privatePreChat.isEnabled)
        memoryRepository.setIsBroadcastPreChatEnabled(broadcastPreChat.isEnabled)

        // The options are read back after setOptions, so their chatViewType takes precedence when
        // it is non-null, with the application's value as the fallback.
        memoryRepository.setOldViewValue(
            settingsRepository.getOptions().chatViewType ?: applicationDto.chatViewType
        )

        // A null teamOnline is treated as online.
        setOrganizationOnlineUseCase(
            isOnline = applicationDto.teamOnline ?: true
        )

        // A null displayChatWidget is treated as visible.
        setChatVisibleUseCase(
            isEnabled = applicationDto.displayChatWidget ?: true
        )

        memoryRepository.setAgents(agentsMap)
        // This is stored only after every field has been applied, so a failure above leaves the
        // previous stored copy in place.
        settingsRepository.setApplication(applicationId, applicationDto)

        // A missing appKey is stored as an empty string rather than null.
        memoryRepository.setPushId(applicationDto.data?.attributes?.appKey ?: "")
    }
}
