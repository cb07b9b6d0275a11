/*
 * Knowledge base fragment callbacks; all default to empty bodies, so implementers override only
 * what they need.
 */
package com.synevik.library.ui.screens.knowledge_base.base

internal interface KbFragmentListener {

    fun onLocaleChanged(code: String) {}

    fun onItemSelected(position: Int) {}

    fun onPageOpened(pageIndex: Int, tag: String, title: String) {}

    fun onTextSizeChanged(textSize: Float) {}
}
