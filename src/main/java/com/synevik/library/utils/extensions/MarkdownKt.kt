/*
 * Builds Markdown text by appending headings, dash bullet lists and bold runs to a StringBuilder,
 * each ending its block with a newline.
 */
package com.synevik.library.utils.extensions

fun StringBuilder.addHeading(level: Int, text: String) {
    // Headings are clamped to levels 1 through 6, so a level of 0 writes "#" and a level of 9
    // writes "######".
    val effectiveLevel = level.coerceIn(1, 6)

    this.append("#".repeat(effectiveLevel))
    this.append(" ").append(text).append("\n")
}

fun StringBuilder.appendList(builder: ListBuilder.() -> Unit) {
    val items = ListBuilder().apply(builder).items

    items.forEach {
        this.append("- ").append(it).append("\n")
    }
}

fun StringBuilder.appendBold(text: String) {
    this.append("**").append(text).append("**")
}
