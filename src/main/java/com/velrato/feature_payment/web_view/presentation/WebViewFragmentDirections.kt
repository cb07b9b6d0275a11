/*
 * Defines no navigation actions; its companion object is empty.
 */
package com.velrato.feature_payment.web_view.presentation

class WebViewFragmentDirections {
  companion object {
  }
}
