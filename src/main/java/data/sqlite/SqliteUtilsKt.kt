/*
 * Runs one SQL string on a b_2, closing what a1 returns, and turns error codes into SQLException.
 */
package data.sqlite

import android.database.SQLException
import data.sqlite.b_2

fun b_2.executeStatement(sql: String) {
  a1(sql).use { it.W0() }
}

fun throwSqliteError(code: Int, message: String?): Nothing {
  val builder = StringBuilder()
  builder.append("Error code: ${code}")

  if (message != null) {
    builder.append(", message: ${message}")
  }

  throw SQLException(builder.toString())
}
