/*
 * Collects list entries for the markdown DSL, each built as one string by the StringBuilder block
 * passed to addItem.
 */
package com.synevik.library.utils.extensions

@MarkdownDsl
class ListBuilder {

    val items = ArrayList<String>()

    fun addItem(builder: StringBuilder.() -> Unit) {
        val result = buildString { builder.invoke(this) }
        items.add(result)
    }
}
