/*
 * Receives the list of custom phone names to apply.
 */
package com.velrato.rep_second_phone.domain

interface SecondPhoneNamesUpdater {
    suspend fun updateNames(phones: List<SecondPhone>): List<SecondPhone>
}
