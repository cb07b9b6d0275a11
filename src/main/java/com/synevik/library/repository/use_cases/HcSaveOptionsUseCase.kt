/*
 * Saves SDK options: it resolves the theme, writes the themed copy to settings, and, when a stored
 * init model has an id, refreshes the in-memory chat view type.
 */
package com.synevik.library.repository.use_cases

import android.content.Context
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcSaveOptionsUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val secureRepository: SecureRepository,
    private val memoryRepository: InMemoryRepository,
) : UseCase {

    suspend operator fun invoke(options: HCOptions?): HCOptions? {
        // Null input writes nothing and returns null.
        if (options == null) return null

        // A non-null themeLegacy always wins, mapped through LegacyThemeMapper; options.theme is
        // kept only when themeLegacy is null.
        val theme = options.themeLegacy?.let { LegacyThemeMapper(context).map(it) }
            ?: options.theme
        val optionsWithTheme = options.copy(theme = theme)

        settingsRepository.setOptions(optionsWithTheme)

        // With no stored init model or id, the in-memory chat view type stays unchanged.
        val appId = secureRepository.getInitModel()?.id
        if (appId != null) {
            // Without an explicit view type, use the application's one, then the current in-memory one
            val chatViewType = options.chatViewType ?: run {
                settingsRepository.getApplication(appId)?.chatViewType
                    ?: memoryRepository.getChatViewType()
            }
            memoryRepository.setChatViewType(chatViewType)
        }

        // Returns the caller's options object, not the themed copy that was saved to settings.
        return options
    }

}
