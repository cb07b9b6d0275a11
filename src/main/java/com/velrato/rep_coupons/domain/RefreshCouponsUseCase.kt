/*
 * Refreshes stored coupons on the IO dispatcher by fetching from the network service, then
 * clearing them and saving the result, and returns any failure as an OperationResult instead of
 * throwing.
 */
package com.velrato.rep_coupons.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RefreshCouponsUseCase @Inject constructor(
        private val couponsNetworkService: CouponsNetworkService,
        private val couponsRepository: CouponsRepository
){
    suspend fun updateCoupons(): OperationResult<Unit> = withContext(Dispatchers.IO){
        val couponsNetworkResult = try {
            couponsNetworkService.fetchCoupons()
        } catch (e: Exception) {
            Timber.d(e)
            return@withContext OperationResult.fromException(e)
        }
        // Clearing follows a successful fetch, so a failed fetch keeps the stored coupons and
        // only a failed save leaves the repository empty.
        couponsRepository.clearCoupons()
        try {
            // Only the List type is checked at runtime; element types are not verified here.
            @Suppress("UNCHECKED_CAST")
            couponsRepository.saveCoupons(couponsNetworkResult as List<Pair<Coupon, Boolean>>)
        } catch (e: Exception) {
            Timber.d(e)
            return@withContext OperationResult.fromException(e)
        }
        OperationResult.ResultSuccess(Unit)
    }
}
