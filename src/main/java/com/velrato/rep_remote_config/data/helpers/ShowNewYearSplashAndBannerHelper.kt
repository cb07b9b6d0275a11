/*
 * Empty object with no members, so it offers nothing to call.
 */
package com.velrato.rep_remote_config.data.helpers

object ShowNewYearSplashAndBannerHelper {

}
