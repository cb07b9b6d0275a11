package app.profile

import kotlin.jvm.functions.Function1

class DeleteExpiredSecondPhones(private val expired: Boolean) : Function1<r3.b_2, Unit> {
	override fun invoke(connection: r3.b_2) {
		// isExpired is stored as 0 or 1, so passing false deletes the rows that are not expired.
		val isExpired = if (expired) 1 else 0
		val statement = connection.a1("DELETE FROM second_phones WHERE isExpired = ?")
		try {
			statement.k(1, isExpired.toLong())
			statement.W0()
		} finally {
			statement.close()
		}
	}
}
