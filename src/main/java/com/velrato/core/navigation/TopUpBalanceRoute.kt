/*
 * Parcelable top-up balance route: a required source, with optional coin preselection and renewal.
 */
package com.velrato.core.navigation

import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.navigation.args.TopUpRenewalArgs
import kotlinx.parcelize.Parcelize

class TopUpBalanceRoute {

    /**
     * preselectCoins defaults to -1 when no coin count is passed.
     */
    @Parcelize
    data class TopUpBalance(
        val topUpSource: SourceArgs,
        val preselectCoins: Int = -1,
        val renewal: TopUpRenewalArgs? = null,
        override val requestKey: String = "top_up_balance_top_up_balance"
    ) : Route

}
