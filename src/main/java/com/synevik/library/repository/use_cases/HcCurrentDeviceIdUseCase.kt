/*
 * Use case exposing customerRepository publicly; HcCustomerInitializedUseCase reads the device id
 * through it.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcCurrentDeviceIdUseCase(
    val customerRepository: CustomerRepository
) : UseCase
