/*
 * Use case exposing customerRepository publicly; HcCustomerInitializedUseCase reads the user id
 * through it.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcCurrentCustomerIdUseCase(
    val customerRepository: CustomerRepository
) : UseCase
