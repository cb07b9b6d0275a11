/*
 * Offers no navigation actions, because the private constructor and empty companion leave nothing
 * to call.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation

class DaysPickerDialogDirections private constructor() {
    companion object
}
