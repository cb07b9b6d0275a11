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

        val remoteData = esimRemoteConfigRepo.mdBannerConfig() ?: return null
        val items = remoteData.locales
        // The number of closes after which the banner stays hidden for good.
        val version = remoteData.numberForClose

        val systemLang = Locale.getDefault().language

        // Get localized survey by system language, fallback to English
        val selectedSurvey = items.find {
            // Matches the language code only and ignores case, so regional variants share one
            // entry. On duplicates, the first item in the list wins.
            it.locale.equals(systemLang, ignoreCase = true)
        } ?: items.find {
            it.locale.equals("en", ignoreCase = true)
        } ?: return null // If neither exists, show nothing

        // Shown while the banner was closed fewer times than the config allows, and not yet clicked in this session
        val shouldShow = version > preferencesRepository.getDuration() && !preferencesRepository.isPlaying()

        // The banner is built only when the close count limit is greater than getDuration() and
        // isPlaying() is false. Otherwise the result is null, even if a survey matched.
        return if (shouldShow) {
            SelteTixEntry(
                title = selectedSurvey.title,
                description = selectedSurvey.desc,
                bonusText = selectedSurvey.btn,
                linkUrl = selectedSurvey.url
            )
        } else null
    }
}
