/*
 * Declares an empty singleton reserved for shared HTTP header constants.
 */
package com.velrato.core_network

object HeaderConstants
