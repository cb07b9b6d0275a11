package backend

/** The billing exception (test code only): marks a payment of the stand-in backend paid, as its provider would. */
fun LocalBackend.markPaid(paymentId: String) {
    api.payments.getValue(paymentId).paid = true
}

/** The top-up exception (test code only): credits the balance of the stand-in backend's user with this token, as a paid top-up would. */
fun LocalBackend.creditBalance(token: String, amount: Double) {
    api.users.getValue(token).balance += amount
}

/** The payments the stand-in backend holds (test code only): what each is for and its amount, by id. */
fun LocalBackend.payments(): Map<String, Pair<String, Double>> = api.payments.mapValues { it.value.what to it.value.amount }

/** The eSIM profiles the stand-in backend has handed over for paid payments (test code only): their custom titles by ICCID. */
fun LocalBackend.esimTitles(): Map<String, Any?> = api.payments.values.mapNotNull { it.profile }.associate { it["icc"] as String to it["customTitle"] }
