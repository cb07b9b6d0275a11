/*
 * Starts a purchase flow for a locally cached product: launchPurchase picks an offer and an
 * optional old token, calls markLaunched, then launchInternal asks the remote manager to launch
 * and maps its boolean to a PurchaseResult2.
 */
package app.billing.play

import android.app.Activity
import local.ProductCacheContract
import app.data.remote.PurchaseManager
import app.dto.PlayProductDto
import app.model3.PurchaseResult2
import logging.Logger2

/**
 * Owns the purchase-launch logic: cache lookup, offer selection, and
 * [ProductCacheContract.markLaunched] bookkeeping.
 *
 * When [replacePrevious] is true, the cached purchase token is forwarded to the manager
 * as the old purchase token.
 */
class PlayPurchaseLauncher(
  val activity: Activity,
  val playRemoteDataSource: PurchaseManager,
  val playLocalDataSource: ProductCacheContract
) {

  fun launchPurchase(
    productId: String,
    basePlanId: String?,
    replacePrevious: Boolean
  ): PurchaseResult2 {
    // A product missing from the cache ends here with ProductNotFound.
    val cached = playLocalDataSource.findProduct(productId)
    if (cached == null) {
      Logger2.log("launch: no cached product $productId")
      return PurchaseResult2.ProductNotFound.INSTANCE
    }
    val isSub = cached.isSub
    val oldToken = playLocalDataSource.getPurchaseToken()
    if (!isSub) {
      val params = PlayLaunchParams(offerToken = null, oldPurchaseToken = null)
      playLocalDataSource.markLaunched(false)
      return launchInternal(cached, params)
    }
    // A given basePlanId must match an offer. Without one, the first offer is used, and an empty
    // offer list leaves offerToken null but still launches.
    val offer =
      if (basePlanId != null) cached.findOffer(basePlanId) else cached.offers.firstOrNull()
    if (basePlanId != null && offer == null) {
      Logger2.log("launch: no offer for base plan $basePlanId in $productId")
      return PurchaseResult2.ProductNotFound.INSTANCE
    }
    // The token read earlier is forwarded only when replacePrevious is true.
    val oldPurchaseToken = if (replacePrevious) oldToken else null
    val params = PlayLaunchParams(offerToken = offer?.offerToken, oldPurchaseToken = oldPurchaseToken)
    // Marked before the remote call, so a launch that then fails is still recorded.
    playLocalDataSource.markLaunched(isSub)
    return launchInternal(cached, params)
  }

  private fun launchInternal(
    product: PlayProductDto,
    params: PlayLaunchParams
  ): PurchaseResult2 {
    val launched =
      playRemoteDataSource.launchPurchase(
        activity = activity,
        product = product,
        offerToken = params.offerToken,
        oldPurchaseToken = params.oldPurchaseToken
      )
    // A false from the manager is reported as ProductNotFound, the same result as a cache miss.
    return if (launched) PurchaseResult2.Launched.INSTANCE else PurchaseResult2.ProductNotFound.INSTANCE
  }
}
