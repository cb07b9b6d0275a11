/*
 * Lets Glide turn an input stream into an SvgDocument. handles sniffs at most the first 4096 bytes
 * and checks that they look like an SVG document. decode reads the whole stream up to a size cap,
 * rejects unsupported encodings and entity declarations, parses the bytes through SecureXml and
 * SvgParser, and turns every failure into SvgParseException. It then gives the document a width,
 * height and viewBox that match the requested target size and keep the source aspect ratio.
 */
package app.state

import app.svg.parse.SecureXml
import app.svg.parse.SvgPatterns
import app.svg.parse.ViewBox
import com.velrato.core.ui.image.svg.SvgDocument
import com.velrato.core.ui.image.svg.SvgParseException
import com.velrato.core.ui.image.svg.SvgParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import org.xml.sax.InputSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

internal class SvgDecoder : ResourceDecoder<InputStream, SvgDocument> {
    override fun handles(source: InputStream, options: Options): Boolean {
        // A single read may return fewer bytes than asked, so the loop keeps reading until 4096
        // bytes are buffered or the stream ends.
        val buffer = ByteArray(4096)
        var read = 0
        while (read < buffer.size) {
            val bytesRead = source.read(buffer, read, buffer.size - read)
            if (bytesRead < 0) break
            read += bytesRead
        }
        val prefix = buffer.copyOf(read)
        val charset = when {
            prefix.size >= 2 && prefix[0] == 0xFE.toByte() && prefix[1] == 0xFF.toByte() -> Charsets.UTF_16BE
            prefix.size >= 2 && prefix[0] == 0xFF.toByte() && prefix[1] == 0xFE.toByte() -> Charsets.UTF_16LE
            else -> Charsets.UTF_8
        }
        val text = String(prefix, charset).trim('\uFEFF', ' ', '\t', '\r', '\n')
        return text.startsWith("<") && SvgPatterns.svgDocument.matches(text)
    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<SvgDocument> {
        // The limit is checked after each chunk is written, so up to 8191 bytes past 8388608 can
        // be buffered before the throw.
        val output = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        while (true) {
            val bytesRead = source.read(chunk)
            if (bytesRead < 0) break
            output.write(chunk, 0, bytesRead)
            if (output.size() > 8388608) {
                throw SvgParseException("SVG is larger than 8388608 bytes")
            }
        }
        val bytes = output.toByteArray()
        // "<?xm" in EBCDIC
        if (bytes.size >= 4 && bytes[0] == 0x4C.toByte() && bytes[1] == 0x6F.toByte() && bytes[2] == 0xA7.toByte() && bytes[3] == 0x94.toByte()) {
            throw SvgParseException("Unsupported encoding")
        }
        // NUL bytes in the first four bytes are only allowed after a UTF-16 byte order mark
        val hasUtf16Bom = bytes.size >= 2 &&
            (bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte() || bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte())
        // FF FE 00 00 begins like the UTF-16LE mark, so zero third and fourth bytes exclude it
        // from counting as UTF-16.
        val hasUtf32Bom = bytes.size >= 4 && bytes[2] == 0.toByte() && bytes[3] == 0.toByte()
        // For example, FF FE 3C 00 passes, while FF FE 00 00 and a BOM-less 3C 00 3F 00 are
        // rejected.
        if (!(hasUtf16Bom && !hasUtf32Bom) && bytes.take(4).any { it == 0.toByte() }) {
            throw SvgParseException("Unsupported encoding")
        }
        val charsets = arrayOf(Charsets.UTF_8, Charsets.UTF_16LE, Charsets.UTF_16BE)
        // The text is searched in all three decodings so the declaration is found whether the
        // bytes are UTF-8 or UTF-16 in either byte order, and the check runs before any parsing.
        if (charsets.asSequence().map { String(bytes, it) }.any { it.contains("<!ENTITY") }) {
            throw SvgParseException("Entity declarations are not allowed")
        }

        // Any parser failure is wrapped with its cause kept, and a null documentElement becomes
        // "Empty SVG".
        val root = try {
            SecureXml.newSecureDocumentBuilder()
                .parse(InputSource(ByteArrayInputStream(bytes)))
                .documentElement
        } catch (exception: Exception) {
            throw SvgParseException("Malformed SVG", exception)
        } ?: throw SvgParseException("Empty SVG")

        // SvgParseException passes through unchanged, other runtime errors are wrapped, and a
        // StackOverflowError from deep nesting becomes an ordinary exception the caller can
        // handle.
        val document = try {
            SvgParser(root).parse()
        } catch (exception: SvgParseException) {
            throw exception
        } catch (exception: RuntimeException) {
            throw SvgParseException("Unsupported SVG", exception)
        } catch (exception: StackOverflowError) {
            throw SvgParseException("SVG is nested too deeply", exception)
        }

        // A size counts only when both width and height are present and above zero; otherwise the
        // viewBox size is tried.
        val declaredSize = document.width.validSize()?.let { declaredWidth ->
            document.height.validSize()?.let { declaredWidth to it }
        }
        val viewBoxSize = document.viewBox?.let { viewBox ->
            viewBox.width.validSize()?.let { width ->
                viewBox.height.validSize()?.let { width to it }
            }
        }
        val sourceSize = declaredSize ?: viewBoxSize
        // A requested size of zero or below counts as not given.
        val targetWidth = width.takeIf { it > 0 }
        val targetHeight = height.takeIf { it > 0 }

        return SimpleResource(
            if (sourceSize == null) {
                // With no usable intrinsic size, the document is resized only when both target
                // dimensions are known.
                if (targetWidth == null || targetHeight == null) document
                else document.copy(width = targetWidth.toFloat(), height = targetHeight.toFloat())
            } else {
                val (sourceWidth, sourceHeight) = sourceSize
                // The target width takes priority over the target height, and one scale keeps the
                // aspect ratio: a 100x50 source with target 300x40 gives scale 3 and a size of
                // 300x150.
                val scale = listOfNotNull(
                    targetWidth?.div(sourceWidth),
                    targetHeight?.div(sourceHeight),
                ).firstOrNull() ?: 1f
                document.copy(
                    viewBox = document.viewBox ?: ViewBox(0f, 0f, sourceWidth, sourceHeight),
                    width = sourceWidth * scale,
                    height = sourceHeight * scale,
                )
            },
        )
    }

    private fun Float?.validSize(): Float? = this?.takeIf { it > 0f }
}
