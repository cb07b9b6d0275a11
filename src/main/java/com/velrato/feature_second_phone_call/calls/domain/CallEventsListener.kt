/*
 * Declares CallEventsListener, an interface with no members to implement.
 */
package com.velrato.feature_second_phone_call.calls.domain

interface CallEventsListener {

}
