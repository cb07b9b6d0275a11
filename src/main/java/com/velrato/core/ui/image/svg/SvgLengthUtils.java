/*
 * Turns SVG length text into floats and finds an attribute value in a list of DOM elements,
 * handing the parsing to LengthParser and DomUtils.
 */
package com.velrato.core.ui.image.svg;

import app.svg.parse.DomUtils;
import app.svg.parse.LengthParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;

public final class SvgLengthUtils {

    /**
     * A failed parse gives 0, never null; in ObjectBoundingBox mode only a percentage is read and
     * percentBase is not used.
     */
    public static float resolveLength(String raw, SvgUnits units, float percentBase) {
        if (units == SvgUnits.ObjectBoundingBox) {
            Float pct = LengthParser.INSTANCE.parsePercentage(raw);
            if (pct != null) return pct;
        } else {
            Float value = LengthParser.INSTANCE.parseLength(raw, percentBase, 16f);
            if (value != null) return value;
        }
        return 0f;
    }

    /**
     * Returns the first non-null trimmed value in list order, or null when the list is empty or no
     * element has the attribute; each item is cast to Element.
     */
    public static final String findAttributeValue(String name, ArrayList nodes) {
        Iterator iterator = nodes.iterator();

        String value;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Element node = (Element) iterator.next();
            value = DomUtils.getAttributeTrimmed(node, name);
        } while (value == null);

        return value;
    }
}
