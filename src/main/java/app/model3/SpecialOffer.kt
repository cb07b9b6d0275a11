/*
 * Holds a special offer made of bundle fields plus offer-only data, namely countdown minutes,
 * description, offer id and timer start, and turns it into an EsimBundleEntry.
 */
package app.model3

data class SpecialOffer(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val isWorldwide: Boolean,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String,
    val countries: List<EsimBundleEntry.BundleCountryShort>,
    val currency: String,
    val countDownMin: Int,
    val description: String,
    val offerId: Int,
    val timerStartTs: Long,
): Model {

    /**
     * Copies the shared bundle fields one to one and sets extraCountryCode to null; countDownMin,
     * description, offerId and timerStartTs are dropped, so the result carries no offer timing.
     */
    fun toOffer(): EsimBundleEntry {
        return EsimBundleEntry(
            providerType = providerType, paymentCode = paymentCode, groupId = groupId, name = name, isoName2 = isoName2,
            isWorldwide = isWorldwide, price= price, dataAmount = dataAmount, duration = duration, regionId = regionId,
            image = image, countries = countries, currency = currency, extraCountryCode = null)
    }
}
