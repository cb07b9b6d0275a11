/*
 * Builds a POST Graph request to me/staging_resources that uploads one image given by a Uri. The
 * Uri scheme decides how the image goes into the request's one-entry parameter bundle, and any
 * other scheme fails.
 */
package app.facebook

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import graph.RequestCallback
import java.io.File
import java.io.FileNotFoundException

/**
 * Factory for creating GraphRequest objects to upload staging resources to Facebook.
 */
object StagingRequestFactory {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: RequestCallback?,
    ): GraphRequest {
        val imageUriPath = imageUri.path

        val stagingData = if ("file".equals(imageUri.scheme, ignoreCase = true) && imageUriPath != null) {
            // File URI case
            val fileDescriptor = ParcelFileDescriptor.open(
                File(imageUriPath),
                ParcelFileDescriptor.MODE_READ_ONLY,
            )
            
            // The read-only descriptor is wrapped so the request can send the file's bytes. A
            // missing file throws FileNotFoundException, which the method declares.
            val content = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(fileDescriptor)
            
            Bundle(1).apply {
                putParcelable("file", content)
            }
        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            // Content URI case
            val content = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri)
            
            Bundle(1).apply {
                putParcelable("file", content)
            }
        } else {
            // Any other scheme, such as http, ends here before a request is built.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

        // staging_resources endpoint: POST /me/staging_resources
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            stagingData,
            HttpMethod.POST,
            callback,
        )
    }
}
