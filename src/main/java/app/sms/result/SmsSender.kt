package app.sms.result

interface SmsSender {
    /**
     * The result is untyped; callers must check its type themselves.
     */
    suspend fun send(number: String, message: String): Any?
}
