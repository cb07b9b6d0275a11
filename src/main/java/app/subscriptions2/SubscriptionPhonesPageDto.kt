/*
 * One page of phone subscriptions, with page number, total count and page size.
 */
package app.subscriptions2

data class SubscriptionPhonesPageDto(
    val items: ArrayList<SubscriptionPhoneDto>,
    val page: Int,
    val total: Int,
    val perPage: Int
)
