/*
 * Lists the request parameters that can be signed, each with the string key it is sent under, plus
 * fixed preset sets of these parameters. The extension functions and the builder combine these
 * presets and turn them into key lists.
 */
package com.renbero.msdk.core.domain.entities

/**
 * The extension toStringKeys maps each entry to this key.
 */
enum class SignatureParam(internal val key: String) {
    PROJECT_ID("project_id"),
    PAYMENT_ID("payment_id"),
    PAYMENT_AMOUNT("payment_amount"),
    PAYMENT_DESCRIPTION("payment_description"),
    PAYMENT_CURRENCY("payment_currency"),
    CUSTOMER_ID("customer_id"),
    REGION_CODE("region_code"),
    /**
     * The key "account_token" differs from the entry name.
     */
    TOKEN("account_token"),
    LANGUAGE_CODE("language_code"),
    FORCE_PAYMENT_METHOD("force_payment_method"),
    HIDE_SAVED_WALLETS("hide_saved_wallets");

    companion object {
        /**
         * Holds all eleven entries.
         */
        val DEFAULT: Set<SignatureParam> = setOf(
            PROJECT_ID,
            PAYMENT_ID,
            PAYMENT_AMOUNT,
            PAYMENT_DESCRIPTION,
            PAYMENT_CURRENCY,
            CUSTOMER_ID,
            REGION_CODE,
            TOKEN,
            LANGUAGE_CODE,
            FORCE_PAYMENT_METHOD,
            HIDE_SAVED_WALLETS
        )

        /**
         * Holds the same ten entries as DEFAULT, minus HIDE_SAVED_WALLETS.
         */
        val WITHOUT_HIDE_SAVED_WALLETS: Set<SignatureParam> = setOf(
            PROJECT_ID,
            PAYMENT_ID,
            PAYMENT_AMOUNT,
            PAYMENT_DESCRIPTION,
            PAYMENT_CURRENCY,
            CUSTOMER_ID,
            REGION_CODE,
            TOKEN,
            LANGUAGE_CODE,
            FORCE_PAYMENT_METHOD
        )

        /**
         * coreOnly intersects any set with these four entries.
         */
        val MINIMAL: Set<SignatureParam> = setOf(
            PROJECT_ID,
            PAYMENT_ID,
            PAYMENT_AMOUNT,
            PAYMENT_CURRENCY
        )
    }
}
