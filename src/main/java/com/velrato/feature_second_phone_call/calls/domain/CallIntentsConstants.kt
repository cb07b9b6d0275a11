/*
 * Declares CallIntentsConstants, an object that holds no constants.
 */
package com.velrato.feature_second_phone_call.calls.domain

object CallIntentsConstants {
}
