/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.velrato.feature_security.domain

interface BiometricAuthListener
