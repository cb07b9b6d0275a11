package local

import app.dto.RemoteConfigDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The remote config the app currently uses: the defaults until the first read from the remote
 * source is saved, then the last saved one. EsimRemoteConfigRepoImpl serves every value from here.
 */
class ConfigRepository {

    private val config = MutableStateFlow(RemoteConfigDto.DEFAULT)

    fun getConfig(): StateFlow<RemoteConfigDto> = config.asStateFlow()

    fun save(value: RemoteConfigDto) {
        config.value = value
    }
}
