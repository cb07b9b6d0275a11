/*
 * Implements AvailableNumbersOfferScreenEvents with an empty body, so every event uses the
 * interface's defaults.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation.ui

import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents

class AvailableNumbersDialogContentEvents : AvailableNumbersOfferScreenEvents
