/*
 * Refreshes the discounts offered for each rental month count. It fetches them from the network on
 * the IO dispatcher and stores them in the repository. Any exception is logged and returned as a
 * failed OperationResult, and in that case nothing is saved.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchMonthsCountDiscountsUseCase @Inject constructor(
    private val monthsCountDiscountRepository: MonthsCountDiscountRepository,
    private val monthsCountDiscountsNetworkService: MonthsCountDiscountsNetworkService
) {
    suspend fun fetchMonthsCountDiscounts(): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val monthsCountDiscounts = monthsCountDiscountsNetworkService.fetchDiscounts()
                monthsCountDiscountRepository.saveDiscounts(monthsCountDiscounts)
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
