package app.user

import app.repository2.CheckoutRepository

/**
 * Use case backed by the user checkout repository.
 */
class CheckoutRestoreUseCase(val userCheckoutRepository: CheckoutRepository)
