/*
 * A sealed interface with no members; Kotlin requires its implementations to sit in the same
 * module and package.
 */
package com.synevik.library.utils.logger

internal sealed interface HcLoggerApi
