// Stand-in for play-services-wallet's Wallet (not served here): a payment service that is never ready and takes no payment.
package com.google.android.gms.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Wallet {

    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        // The context and options are ignored in this stub, unlike the library, whose client is
        // set up for the options' environment.
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
