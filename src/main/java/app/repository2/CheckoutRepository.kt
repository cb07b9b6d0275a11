package app.repository2

/** The saved checkout form (name, email, address) under the name the use cases import. */
typealias CheckoutRepository = com.velrato.rep_user.domain.UserCheckoutRepository
