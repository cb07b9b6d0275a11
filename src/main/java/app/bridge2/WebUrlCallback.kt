package app.bridge2

import app.common.callback.StringCallback
import app.di3.InjectableApplication
import app.locale.openUrl

internal class WebUrlCallback(private val target: InjectableApplication) : StringCallback {
	/**
	 * Each received value goes straight to openUrl with target.
	 */
	override fun onValue(url: String) {
		openUrl(target, url)
	}
}
