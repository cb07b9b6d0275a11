/*
 * Activity Result contract for card scanning that takes a Config as input and yields an optional
 * Result holding the pan, card holder name and expiry as strings.
 */
package com.renbero.msdk.ui.cardScanning

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

// TODO implement proper contract

internal class CardScanningActivityContract : ActivityResultContract<CardScanningActivityContract.Config, CardScanningActivityContract.Result?>() {

    override fun createIntent(
        context: Context,
        input: Config,
    ): Intent {
        TODO("CardIO. Implement card scanning flow")
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result? {
        return Result()
    }

    class Config

    /**
     * Every field is nullable and defaults to null, so Result() carries no card data.
     */
    data class Result(
        val pan: String? = null,
        val cardHolderName: String? = null,
        val expiry: String? = null,
    )
}
