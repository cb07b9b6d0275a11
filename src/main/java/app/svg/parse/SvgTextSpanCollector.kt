/*
 * Flattens a text element and its nested tspans into a caller-owned list of segments, one per text
 * or CDATA node, in document order. An element's x, y, dx and dy go only to the first segment
 * produced beneath it. After recursing into a tspan, the position still pending in the parent is
 * merged into that tspan's first segment, with the tspan's own absolute coordinates taking
 * precedence. Child elements other than tspan are skipped.
 */
package app.svg.parse

import com.velrato.core.ui.image.svg.SvgComputedStyle
import com.velrato.core.ui.image.svg.SvgGradient
import org.w3c.dom.Element
import org.w3c.dom.Node

internal object SvgTextSpanCollector {

    fun collectTextSpans(
        textElement: Element,
        inheritedStyle: SvgComputedStyle,
        styleResolver: StyleResolver,
        ownerSvgStyleDeclarations: Map<String, SvgGradient>,
        origin: ViewportContext,
        collected: ArrayList<TextSegment>,
    ) {
        // Only the first value of a list such as "10 20" is used; null means unset, which lets an
        // outer coordinate survive a later merge.
        val nodeRawX = readOptionalFloatAttribute(textElement, "x", origin.width)
        val nodeRawY = readOptionalFloatAttribute(textElement, "y", origin.height)
        // dx and dy are resolved against the viewport's width and height respectively.
        val nodeRawDx = readOptionalFloatAttribute(textElement, "dx", origin.width) ?: 0f
        val nodeRawDy = readOptionalFloatAttribute(textElement, "dy", origin.height) ?: 0f

        // The element's position applies only to the first segment collected from it
        var carriedPosition = TextPosition(
            x = nodeRawX,
            y = nodeRawY,
            dx = nodeRawDx,
            dy = nodeRawDy,
        )

        val childNodes = textElement.childNodes
        for (childIndex in 0 until childNodes.length) {
            val childNode = childNodes.item(childIndex)
            when {
                childNode.nodeType == Node.TEXT_NODE ||
                    childNode.nodeType == Node.CDATA_SECTION_NODE -> {
                    // Whitespace-only text nodes also become segments and consume the carried
                    // position.
                    collected += TextSegment(
                        text = childNode.nodeValue ?: "",
                        position = carriedPosition,
                        style = inheritedStyle,
                    )
                    carriedPosition = TextPosition.EMPTY_POSITION
                }

                childNode is Element -> {
                    val childTag = childNode.getLocalTagName()
                    if (childTag != "tspan") continue
                    val tspanRules = styleResolver.computeStyles(childNode, "tspan")
                    // A hidden tspan is skipped along with its subtree, without consuming the
                    // carried position.
                    if (tspanRules["display"]?.trim() == "none") continue
                    val tspanStyle = inheritedStyle.withDeclared(tspanRules, ownerSvgStyleDeclarations)
                    // Index where the tspan's first segment, if any, will land in the shared list.
                    val previousSize = collected.size
                    collectTextSpans(
                        childNode,
                        tspanStyle,
                        styleResolver,
                        ownerSvgStyleDeclarations,
                        origin,
                        collected,
                    )
                    if (collected.size > previousSize) {
                        // Example: a pending x=10, dx=2 merged with the tspan's x=null, dx=3 gives
                        // x=10, dx=5.
                        collected[previousSize] = TextSegment(
                            collected[previousSize].text,
                            carriedPosition.mergeWith(collected[previousSize].position),
                            collected[previousSize].style,
                        )
                        carriedPosition = TextPosition.EMPTY_POSITION
                    }
                }
            }
        }
    }

    internal class TextSegment(
        val text: String,
        val position: TextPosition,
        val style: SvgComputedStyle,
    )

    /**
     * x and y are absolute and null when unset; dx and dy are shifts.
     */
    internal class TextPosition(
        val x: Float?,
        val y: Float?,
        val dx: Float,
        val dy: Float,
    ) {
        /**
         * An absolute coordinate in next replaces this one and drops this offset on that axis;
         * otherwise the offsets add.
         */
        fun mergeWith(next: TextPosition): TextPosition {
            val nextX = next.x
            val nextY = next.y
            return TextPosition(
                x = nextX ?: x,
                y = nextY ?: y,
                dx = if (nextX == null) next.dx + dx else next.dx,
                dy = if (nextY == null) next.dy + dy else next.dy,
            )
        }

        companion object {
            /**
             * Merging this with any position returns that position's values.
             */
            val EMPTY_POSITION = TextPosition(
                x = null,
                y = null,
                dx = 0f,
                dy = 0f,
            )
        }
    }

    val WHITESPACE_PATTERN = Regex("[ \\t\\r\\n]+")

    /**
     * Parses the first non-blank token after splitting on spaces and commas, so "5,6" parses only
     * "5"; returns null if the attribute or that token is missing.
     */
    fun readOptionalFloatAttribute(
        element: Element,
        name: String,
        reference: Float,
    ): Float? {
        val rawValue = element.getAttributeTrimmed(name) ?: return null
        val firstNumber = rawValue.split(' ', ',')
            .firstOrNull { it.isNotBlank() } ?: return null
        return LengthParser.parseLength(firstNumber, reference)
    }
}
