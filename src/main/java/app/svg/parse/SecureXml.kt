package app.svg.parse

import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Factory for XML parsers hardened against external entities: secure processing
 * is on, external entities and external DTDs are disabled, and a custom entity
 * resolver is installed.
 */
object SecureXml {
    private val FEATURES = mapOf(
        XMLConstants.FEATURE_SECURE_PROCESSING to true,
        "http://xml.org/sax/features/external-general-entities" to false,
        "http://xml.org/sax/features/external-parameter-entities" to false,
        "http://apache.org/xml/features/nonvalidating/load-external-dtd" to false
    )

    fun newSecureDocumentBuilder(): DocumentBuilder {
        val factory = DocumentBuilderFactory.newInstance().apply {
            // Without namespace awareness prefixed tag names stay in nodeName, which
            // getLocalTagName strips.
            isNamespaceAware = false
            isValidating = false
            // Each feature is set separately and failures are ignored, so a parser rejecting one
            // still gets the rest and still builds.
            FEATURES.forEach { (feature, value) ->
                runCatching { setFeature(feature, value) }
            }
            runCatching { setXIncludeAware(false) }
            // Entity references are kept as nodes rather than expanded into text.
            runCatching { isExpandEntityReferences = false }
        }
        return factory.newDocumentBuilder().apply {
            // Entity resolvers belong to the builder; the factory has no setting for them.
            setEntityResolver(BlockingEntityResolver())
            setErrorHandler(null)
        }
    }
}
