/*
 * A no-op AvailableNumbersOfferScreenEvents whose empty body relies entirely on the interface's
 * default member implementations.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation.ui

import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents

internal class EmptyAvailableNumbersOfferEvents : AvailableNumbersOfferScreenEvents
