package backend

/** The billing exception (test code only): marks a payment of the stand-in backend paid, as its provider would. */
fun LocalBackend.markPaid(paymentId: String) {
    api.payments.getValue(paymentId).paid = true
}

/** The top-up exception (test code only): credits the balance of the stand-in backend's user with this token, as a paid top-up would. */
fun LocalBackend.creditBalance(token: String, amount: Double) {
    api.users.getValue(token).balance += amount
}
