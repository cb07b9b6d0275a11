/*
 * Bulk request assigning a custom title to each listed phone number.
 */
package com.velrato.core_network.data.body

class SecondPhonesTitlesBulkBody(val customTitles: List<CustomTitle>) {
    class CustomTitle(val phone: String, val customTitle: String)
}
