package app.seltetix

import app.repository2.MediaPlayerControls
import app.usecase.UseCase2
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import java.util.Locale

class SelteTixUseCase(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val preferencesRepository: MediaPlayerControls,
) : UseCase2<Unit, SelteTixEntry?> {

    override fun execute(param: Unit): SelteTixEntry? {
        // Returns null without reading remote config unless isBuffering() is true.
        if (!preferencesRepository.isBuffering()) return null

        val remoteData = esimRemoteConfigRepo.getSelteTixConfig() ?: return null
        val items = remoteData.items
        val version = remoteData.version

        val systemLang = Locale.getDefault().language

        // Get localized survey by system language, fallback to English
        val selectedSurvey = items.find {
            // Matches the language code only and ignores case, so regional variants share one
            // entry. On duplicates, the first item in the list wins.
            it.language.equals(systemLang, ignoreCase = true)
        } ?: items.find {
            it.language.equals("en", ignoreCase = true)
        } ?: return null // If neither exists, show nothing

        // Show only a newer survey version
        val shouldShow = version > preferencesRepository.getDuration() && !preferencesRepository.isPlaying()

        // The banner is built only when the config version is greater than getDuration() and
        // isPlaying() is false. Otherwise the result is null, even if a survey matched.
        return if (shouldShow) {
            SelteTixEntry(
                title = selectedSurvey.title,
                description = selectedSurvey.description,
                bonusText = selectedSurvey.bonusText,
                linkUrl = selectedSurvey.linkUrl
            )
        } else null
    }
}
