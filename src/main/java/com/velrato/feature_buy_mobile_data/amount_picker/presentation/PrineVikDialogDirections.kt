/*
 * Declares no navigation actions from the dialog, and its private constructor blocks instances.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

class PrineVikDialogDirections private constructor() {
  companion object
}
