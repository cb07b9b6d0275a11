/*
 * Deletes the second_phones row with the given id. Since id is the primary key, at most one row
 * goes, and none if nothing matches.
 */
package app.profile

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class DeleteSecondPhoneById(private val id: Int) : Function1<SQLiteConnection, Unit> {
	override fun invoke(connection: SQLiteConnection) {
		val statement = connection.prepare("DELETE FROM second_phones WHERE id = ?")
		try {
			statement.bindLong(1, id.toLong())
			statement.step()
		} finally {
			statement.close()
		}
	}

}
