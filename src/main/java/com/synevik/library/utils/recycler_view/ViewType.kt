/*
 * Wraps a RecyclerView view type Int in an inline value class.
 */
package com.synevik.library.utils.recycler_view

@JvmInline
internal value class ViewType(
    val viewType: Int
)
