package app.profile

import kotlin.jvm.functions.Function1

class DeleteSecondPhoneById(private val id: Int) : Function1<r3.b_2, Unit> {
	override fun invoke(connection: r3.b_2) {
		// id is the primary key, so at most one row is deleted. No match leaves the table
		// unchanged.
		val statement = connection.a1("DELETE FROM second_phones WHERE id = ?")
		try {
			statement.k(1, id.toLong())
			statement.W0()
		} finally {
			statement.close()
		}
	}

}
