package app.user

import app.repository2.CheckoutRepository

/**
 * Use case for checking status.
 */
class CheckoutStatusUseCase(val userCheckoutRepository: CheckoutRepository)
