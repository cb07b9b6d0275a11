// Stand-in for PayPal web payments 2.x Environment (not served here).
package com.paypal.android.corepayments

enum class Environment { LIVE, SANDBOX }
