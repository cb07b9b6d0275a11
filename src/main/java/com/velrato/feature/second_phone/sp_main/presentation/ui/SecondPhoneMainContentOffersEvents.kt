/*
 * Implements AvailableNumbersOfferScreenEvents without overrides, so each offer event runs the
 * interface's default implementation.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents

class SecondPhoneMainContentOffersEvents : AvailableNumbersOfferScreenEvents
