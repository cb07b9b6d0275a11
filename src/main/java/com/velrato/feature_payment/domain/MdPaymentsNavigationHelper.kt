/*
 * Declares an interface with no members for payments navigation.
 */
package com.velrato.feature_payment.domain

interface MdPaymentsNavigationHelper
