/*
 * Keeps the latest country list in memory and broadcasts it through a shared flow. saveCountries
 * sorts the list, caches it and then emits it on the app scope. getCountries returns the cached
 * list synchronously.
 */
package com.velrato.rep_second_phone_countries.data

import com.velrato.rep_second_phone_countries.domain.PhoneCountriesRepository
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PhoneCountriesRepositoryImpl(
	private val appCoroutineScope: CoroutineScope
): PhoneCountriesRepository {

	/**
	 * With no replay buffer, collectors only receive lists emitted after they subscribe.
	 */
	private val phonesFlow = MutableSharedFlow<List<SecondPhoneCountry>>()
	private var countries: List<SecondPhoneCountry> = emptyList()

	init {
		appCoroutineScope.launch {
			phonesFlow.emit(emptyList())
		}
	}

	override fun observeCountries(): MutableSharedFlow<List<SecondPhoneCountry>> = phonesFlow

	override fun getCountries(): List<SecondPhoneCountry> = countries

	override fun saveCountries(value: List<SecondPhoneCountry>) {
		// The sort is stable, so US comes first, GB second, and the rest keep their incoming
		// order. For example, [DE, GB, US, FR] becomes [US, GB, DE, FR].
		val sorted = value.sortedWith(compareBy {
			when (it.code) {
				"US" -> 0 // US на первое место
				"GB" -> 1 // GB на второе место
				else -> 2 // Остальные
			}
		})
		// The cache is set before the emission is launched, so getCountries already returns the
		// new list while the emit is pending.
		countries = sorted
		appCoroutineScope.launch {
			phonesFlow.emit(sorted)
		}
	}
}
