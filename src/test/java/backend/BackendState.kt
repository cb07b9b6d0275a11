package backend

/** The stand-in backend's users (their tokens), as tests read them. */
fun LocalBackend.userTokens(): Set<String> = api.users.keys.toSet()

/** The ids of the payments made by the user with this token. */
fun LocalBackend.paymentsOf(token: String): List<String> = api.users.getValue(token).let { u -> api.payments.values.filter { it.userId == u.id }.map { it.id } }
