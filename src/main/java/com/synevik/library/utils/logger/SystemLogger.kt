/*
 * Implements HcLoggerApi without adding any members and is the type HcLogger creates for its
 * logger field.
 */
package com.synevik.library.utils.logger

internal class SystemLogger : HcLoggerApi
