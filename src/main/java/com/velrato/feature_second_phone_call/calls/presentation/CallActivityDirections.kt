/*
 * Declares CallActivityDirections, a class with only an empty companion object.
 */
package com.velrato.feature_second_phone_call.calls.presentation

class CallActivityDirections {
    companion object
}
