package backend

/** The billing exception (test code only): marks a payment of the stand-in backend paid, as its provider would. */
fun LocalBackend.markPaid(paymentId: String) {
    api.payments.getValue(paymentId).paid = true
}

/** The top-up exception (test code only): credits the balance of the stand-in backend's user with this token, as a paid top-up would. */
fun LocalBackend.creditBalance(token: String, amount: Double) {
    api.users.getValue(token).balance += amount
}

/** The coin top-up exception (test code only): credits the coins of the stand-in backend's user with this token (in the app's coins, one a dollar), as a paid coin top-up would. */
fun LocalBackend.creditCoins(token: String, amount: Double) {
    api.users.getValue(token).coins += amount
}

/** The stand-in backend's payments (test code only reads them): what each is for ("purchase CODE", ...), who takes it ("ecommpay", "paypal"), whether it is paid. */
fun LocalBackend.payments(): List<Triple<String, String, Boolean>> = api.payments.values.map { Triple(it.what, it.provider, it.paid) }

/** The stand-in backend's users (their tokens), as tests read them. */
fun LocalBackend.userTokens(): Set<String> = api.users.keys.toSet()

/** The ids of the payments made by the user with this token. */
fun LocalBackend.paymentsOf(token: String): List<String> = api.users.getValue(token).let { u -> api.payments.values.filter { it.userId == u.id }.map { it.id } }

/** The stand-in backend's payments by id (test code only reads them): what each is for and its amount. */
fun LocalBackend.paymentAmounts(): Map<String, Pair<String, Double>> = api.payments.mapValues { it.value.what to it.value.amount }

/** The eSIM profiles the stand-in backend has handed over for paid payments (test code only): their custom titles by ICCID. */
fun LocalBackend.esimTitles(): Map<String, Any?> = api.payments.values.mapNotNull { it.profile }.associate { it["icc"] as String to it["customTitle"] }
