/*
 * Custom commonmark node with no fields that dispatches itself to a visitor.
 */
package com.synevik.library.utils.markdown

import org.commonmark.node.CustomNode
import org.commonmark.node.Visitor

class InfoBoxNode : CustomNode() {
    override fun accept(visitor: Visitor) {
        visitor.visit(this)
    }
}
