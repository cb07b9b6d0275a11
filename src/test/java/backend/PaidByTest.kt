package backend

/** The billing exception (test code only): marks a payment of the stand-in backend paid, as its provider would. */
fun LocalBackend.markPaid(paymentId: String) {
    api.payments.getValue(paymentId).paid = true
}
