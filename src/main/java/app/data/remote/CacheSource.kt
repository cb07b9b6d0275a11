package app.data.remote

import app.dto.InAppDto

/** The in-app products' remote call (implemented by InAppsRemoteDataSourceImpl). */
interface CacheSource {
    suspend fun getInApps(): List<InAppDto>
}
