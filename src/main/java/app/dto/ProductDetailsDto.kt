package app.dto

import app.channel.ProductInfo

/**
 * A plain class, not data, so equality is by reference only.
 */
class ProductDetailsDto(val details: ProductInfo)
