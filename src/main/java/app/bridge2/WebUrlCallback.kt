package app.bridge2

import app.common.callback.StringCallback
import com.velrato.app.Hilt_App
import app.locale.openUrl

internal class WebUrlCallback(private val target: Hilt_App) : StringCallback {
	/**
	 * Each received value goes straight to openUrl with target.
	 */
	override fun onValue(url: String) {
		openUrl(target, url)
	}
}
