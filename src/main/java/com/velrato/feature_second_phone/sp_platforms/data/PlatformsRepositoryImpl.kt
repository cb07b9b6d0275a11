/*
 * Keeps the fetched platform list in memory and broadcasts each new list on a shared flow, so
 * readers can either poll the latest value or collect updates.
 */
package com.velrato.feature_second_phone.sp_platforms.data

import com.velrato.feature_second_phone.sp_platforms.domain.PlatformsRepository
import com.velrato.rep.numbers.platforms.domain.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PlatformsRepositoryImpl(
    private val appCoroutineScope: CoroutineScope
) : PlatformsRepository {

    /**
     * This is the only copy that late readers can rely on, because the flow keeps no replay.
     */
    private var platforms = emptyList<Platform>()

    private val platformsFlow = MutableSharedFlow<List<Platform>>()

    override fun getPlatformsFlow(): SharedFlow<List<Platform>> {
        return platformsFlow
    }

    /**
     * The empty-list emission reaches only collectors already subscribed when it runs. With no
     * subscribers, a replay-less shared flow drops it.
     */
    init {
        appCoroutineScope.launch {
            platformsFlow.emit(emptyList())
        }
    }

    /**
     * The field is updated at once, while the emission runs later in the app scope.
     */
    override fun setPlatforms(platforms: List<Platform>) {
        this.platforms = platforms
        appCoroutineScope.launch {
            platformsFlow.emit(platforms)
        }
    }

    override fun getPlatforms(): List<Platform> {
        return platforms
    }
}
