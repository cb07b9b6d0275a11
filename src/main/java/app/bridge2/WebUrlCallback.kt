/*
 * Opens each received URL string with openUrl, using the context given at construction.
 */
package app.bridge2

import app.common.callback.StringCallback
import android.content.Context
import app.locale.openUrl

internal class WebUrlCallback(private val target: Context) : StringCallback {
	override fun onValue(url: String) {
		openUrl(target, url)
	}
}
