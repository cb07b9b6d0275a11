/*
 * Wraps a Google Play Billing ProductDetails instance in a plain class.
 */
package app.dto

import com.android.billingclient.api.ProductDetails

class ProductDetailsDto(val details: ProductDetails)
