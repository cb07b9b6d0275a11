package app.svg.parse

import java.io.StringReader
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

/**
 * Resolves every external entity to empty input, so parsing an SVG never reads a file or the network.
 */
internal class BlockingEntityResolver : EntityResolver {
    override fun resolveEntity(publicId: String?, systemId: String?): InputSource = InputSource(StringReader(""))
}
