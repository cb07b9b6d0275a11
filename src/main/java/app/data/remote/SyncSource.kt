package app.data.remote

import app.dto.DurationDiscountDto

/** The duration discounts' remote call (implemented by DurationDiscountsRemoteDataSourceImpl). */
interface SyncSource {
    suspend fun syncData(): List<DurationDiscountDto>
}
