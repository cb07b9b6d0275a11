package availability

import app.model3.AvailableProfileEntry
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import kotlinx.coroutines.flow.Flow

/**
 * The mobile-data presets offered to a user with no plan in the current tab (remote config's md preset list);
 * every change of the config emits the new list.
 */
class ObserveMdAvailableProfilesUseCase(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo
) {
    fun execute(): Flow<List<AvailableProfileEntry>> = esimRemoteConfigRepo.mdPresetListFlow()
}
