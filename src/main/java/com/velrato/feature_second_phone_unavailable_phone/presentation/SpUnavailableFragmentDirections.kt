/*
 * Empty directions holder whose companion offers no navigation actions.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation

class SpUnavailableFragmentDirections private constructor() {
    companion object
}
