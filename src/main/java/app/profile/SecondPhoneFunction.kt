/*
 * Runs one of three actions chosen by kind, casting receiver and argument to the types that action
 * needs, so a mismatched type fails the cast and throws. For kind 0 it runs a query on the
 * argument connection and maps each result row into a SecondPhoneEntity, using the receiver DAO's
 * converters for the packages column. The other kinds forward the argument to the receiver and
 * return Unit.
 */
package app.profile

import app.payment.PaymentListener
import com.velrato.core.data.local.database.SecondPhonesDao_Impl
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersAction
import com.renbero.msdk.core.domain.entities.payment.Payment
import kotlin.jvm.functions.Function1
import app.db.schema.e_2

// kind selects the action: 0 reads all second phones, 1 reports a completed payment,
// any other value sends a blocked-number click to the callback
class SecondPhoneFunction(private val receiver: Any?, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(argument: Any?): Any? {
		when (kind) {
			0 -> {
				val dao = receiver as SecondPhonesDao_Impl
				val connection = argument as r3.b_2
				// Rows come newest first only as far as the createdAt text sorts that way, since
				// createdAt is stored as a String.
				val statement = connection.a1("SELECT * FROM second_phones ORDER BY createdAt DESC")
				val list: MutableList<SecondPhoneEntity> = mutableListOf()
				try {
					// Each column name is resolved once here, before any row is read, and the
					// stored results are reused for every row. These names must match the
					// SecondPhoneEntity columns, including packagesJson rather than packages.
					val id = e_2.c(statement, "id")
					val phone = e_2.c(statement, "phone")
					val type = e_2.c(statement, "type")
					val countryCode = e_2.c(statement, "countryCode")
					val sms = e_2.c(statement, "sms")
					val voice = e_2.c(statement, "voice")
					val autoRenew = e_2.c(statement, "autoRenew")
					val expiredAt = e_2.c(statement, "expiredAt")
					val createdAt = e_2.c(statement, "createdAt")
					val isExpired = e_2.c(statement, "isExpired")
					val unread = e_2.c(statement, "unread")
					val price = e_2.c(statement, "price")
					val name = e_2.c(statement, "name")
					val isNotificationsEnabled = e_2.c(statement, "isNotificationsEnabled")
					val coinsPrice = e_2.c(statement, "coinsPrice")
					val locality = e_2.c(statement, "locality")
					val provider = e_2.c(statement, "provider")
					val isPending = e_2.c(statement, "isPending")
					val friendlyPhoneNumber = e_2.c(statement, "friendlyPhoneNumber")
					val region = e_2.c(statement, "region")
					val regionId = e_2.c(statement, "regionId")
					val isCanceled = e_2.c(statement, "isCanceled")
					val isBonus = e_2.c(statement, "isBonus")
					val packagesJson = e_2.c(statement, "packagesJson")
					val paymentSource = e_2.c(statement, "paymentSource")
					val inSmsPrice = e_2.c(statement, "inSmsPrice")
					val isRenewAvailable = e_2.c(statement, "isRenewAvailable")
					while (statement.W0()) {
						// Booleans are read as integers where any nonzero value means true, so 1
						// or 2 give true and 0 gives false. Nullable columns are checked with
						// isNull first so a SQL NULL becomes Kotlin null rather than a read
						// default. The packages text, or null when the column is NULL, goes
						// through dao.converters.fromPackagesJson.
						list.add(
							SecondPhoneEntity(
								id = statement.getLong(id).toInt(),
								phone = statement.n(phone),
								type = statement.n(type),
								countryCode = statement.n(countryCode),
								sms = statement.getLong(sms).toInt() != 0,
								voice = statement.getLong(voice).toInt() != 0,
								autoRenew = statement.getLong(autoRenew).toInt() != 0,
								expiredAt = statement.n(expiredAt),
								createdAt = statement.n(createdAt),
								isExpired = statement.getLong(isExpired).toInt() != 0,
								unread = statement.getLong(unread).toInt(),
								price = statement.getDouble(price),
								name = if (statement.isNull(name)) null else statement.n(name),
								isNotificationsEnabled = statement.getLong(isNotificationsEnabled)
									.toInt() != 0,
								coinsPrice = statement.getDouble(coinsPrice),
								locality = if (statement.isNull(locality)) null else statement.n(locality),
								provider = statement.n(provider),
								isPending = statement.getLong(isPending).toInt() != 0,
								friendlyPhoneNumber = statement.n(friendlyPhoneNumber),
								region = if (statement.isNull(region)) null else statement.n(region),
								regionId = if (statement.isNull(regionId)) null else statement.getLong(
									regionId
								).toInt(),
								isCanceled = statement.getLong(isCanceled).toInt() != 0,
								isBonus = statement.getLong(isBonus).toInt() != 0,
								packages = dao.converters.fromPackagesJson(
									if (statement.isNull(
											packagesJson
										)
									) null else statement.n(packagesJson)
								),
								paymentSource = if (statement.isNull(paymentSource)) null else statement.n(
									paymentSource
								),
								inSmsPrice = if (statement.isNull(inSmsPrice)) null else statement.getDouble(
									inSmsPrice
								),
								isRenewAvailable = statement.getLong(isRenewAvailable).toInt() != 0
							)
						)
					}
					return list
				} finally {
					// Runs on every exit, including the return above and any exception while
					// reading a row, so the statement is closed in each case.
					statement.close()
				}
			}
			1 -> {
				// receiver must be a PaymentListener and argument a Payment, and the result is
				// always Unit.
				val listener = receiver as PaymentListener
				val payment = argument as Payment
				listener.onCompleteWithSuccess(payment)
				return Unit
			}
			else -> {
				// argument is cast to Int and wrapped in BlockedNumbersAction.NumberClick before
				// the callback gets it. The callback's own result is dropped and Unit is returned.
				@Suppress("UNCHECKED_CAST")
				val callback = receiver as Function1<Any?, Any?>
				callback.invoke(BlockedNumbersAction.NumberClick(argument as Int))
				return Unit
			}
		}
	}

}
