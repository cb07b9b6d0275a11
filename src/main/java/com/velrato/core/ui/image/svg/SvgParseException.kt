/*
 * An IOException that reports SVG parse failures, optionally wrapping the underlying cause.
 */
package com.velrato.core.ui.image.svg

import java.io.IOException

internal class SvgParseException(message: String, cause: Throwable? = null) : IOException(message, cause)
