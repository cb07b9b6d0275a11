package image.interceptor

import app.imagerequest.ImageRequest
import coil.intercept.b_2

/**
 * Intercepts image requests passed along a chain.
 */
interface ImageInterceptor {
    /**
     * Provides an [ImageRequest].
     */
    interface RequestProvider {
        /**
         * The image request this provider exposes.
         */
        val request: ImageRequest
    }

    /**
     * Intercept the chain.
     */
    suspend fun intercept(chain: b_2): Any?


}
