/*
 * Deletes the second_phones rows whose isExpired value matches the flag: true binds 1 and false
 * binds 0, so false removes the unexpired rows.
 */
package app.profile

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class DeleteExpiredSecondPhones(private val expired: Boolean) : Function1<SQLiteConnection, Unit> {
	override fun invoke(connection: SQLiteConnection) {
		val isExpired = if (expired) 1 else 0
		val statement = connection.prepare("DELETE FROM second_phones WHERE isExpired = ?")
		try {
			statement.bindLong(1, isExpired.toLong())
			statement.step()
		} finally {
			statement.close()
		}
	}
}
