/*
 * Declares a suspending decode step and a factory that builds a decoder from a source and loader
 * options.
 */
package decode2

import app.imagerequest.ImageLoaderContext
import imagesource.SourceInput

interface Decoder {
    suspend fun decode(): Any?

    fun interface Factory {
        fun create(
            result: SourceInput,
            options: ImageLoaderContext,
        ): coil.decode.a_2?
    }
}
