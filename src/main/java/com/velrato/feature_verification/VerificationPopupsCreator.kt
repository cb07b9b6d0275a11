/*
 * Internal singleton object that declares no members.
 */
package com.velrato.feature_verification

internal object VerificationPopupsCreator {
}
