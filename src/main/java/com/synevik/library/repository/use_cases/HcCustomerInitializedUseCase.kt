/*
 * Reports whether both a customer id and a device id are filled, reading them through the
 * repositories exposed by the two id use cases.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.utils.constants.isFill

internal class HcCustomerInitializedUseCase(
    private val currentCustomerIdUseCase: HcCurrentCustomerIdUseCase,
    private val currentDeviceIdUseCase: HcCurrentDeviceIdUseCase,
) : UseCase {

    fun isInitialized(): Boolean {
        // A null user id becomes -1 before the isFill check.
        val customerIdFilled = (currentCustomerIdUseCase.customerRepository.getUserId() ?: -1).isFill()
        val deviceIdFilled = currentDeviceIdUseCase.customerRepository.getDeviceId().isFill()
        return customerIdFilled && deviceIdFilled
    }
}
