/*
 * Holds the signed payment parameters for Ecommpay, with an optional recurring schedule nested
 * inside.
 */
package app.checkout.dto

data class EcommpaySignedPaymentDto(
  val paymentId: String,
  val projectId: Int,
  val amount: Long,
  val currency: String,
  val description: String,
  val customerId: String,
  val regionCode: String,
  val languageCode: String,
  val forcePaymentMethod: String?,
  val signature: String?,
  val recurrent: Recurrent?,
) {
  /**
   * Holds the recurring-payment terms; they exist only when the response carried recurring data
   * along with a signed request.
   */
  data class Recurrent(
    val register: Boolean,
    val type: String,
    val period: String,
    val time: String,
    val amount: Long,
    val startDate: String,
    val scheduledPaymentId: String,
    val interval: Int,
  )
}
