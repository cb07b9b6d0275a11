/*
 * Holds a Social together with an index and a count.
 */
package app.settings.ui

import com.velrato.feature_settings.presentation.SettingsContract.Social

class SocialItem(val social: Social, val index: Int, val count: Int)
