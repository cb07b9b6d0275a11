/*
 * Groups seven attribution strings, each nullable, so any of them may be absent.
 */
package app.model3

data class AttributionDataEntry(
    val appsflyerId: String?,
    val afStatus: String?,
    val mediaSource: String?,
    val campaign: String?,
    val clickId: String?,
    val afSubSiteId: String?,
    val afSiteId: String?,
): Model
