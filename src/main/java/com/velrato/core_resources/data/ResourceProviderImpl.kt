/*
 * Implements ResourceProvider by delegating to the given Context. getColor uses a fixed resource
 * ID, so it always reads the same color.
 */
package com.velrato.core_resources.data

import android.content.Context
import com.velrato.core_resources.domain.ResourceProvider

class ResourceProviderImpl(private val context: Context) : ResourceProvider, app.common.contract.ResourceProvider {

    override fun getText(id: Int) = context.getText(id)

    override fun getColor(): Int = context.getColor(2131099673)

    override fun getString(id: Int): String = context.getString(id)

    /**
     * The arguments are spread into the template, so their count and types must fit its
     * placeholders.
     */
    override fun getFormattedString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)

    /** The newer screens' name for getText. */
    override fun getCharSequence(resId: Int): CharSequence = getText(resId)

    /** The newer screens' name for getColor (the only Int the provider gives without an id). */
    override fun getCount(): Int = getColor()

    override fun getQuantityString(stringId: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(stringId, quantity, *formatArgs)
}
