/*
 * Severity levels, least to most severe; filtering compares their declaration order.
 */
package com.melbevex.android.sdk.core.logging

enum class LogLevel { Verbose, Debug, Info, Warning, Error }
