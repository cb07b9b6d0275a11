package app.user

import app.repository2.CheckoutRepository

/**
 * Use case backed by the user checkout repository.
 */
class CheckoutRestoreUseCase(private val userCheckoutRepository: CheckoutRepository)
