/*
 * Contract for reading Android string, string-array and text resources by annotated id, plus
 * the accent colour and formatted strings, without needing a Context.
 */
package com.velrato.core_resources.domain

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes resId: Int): String
    fun getStringArray(@ArrayRes resId: Int): Array<String>
    fun getColor(): Int
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String
    fun getText(@StringRes resId: Int): CharSequence
}
