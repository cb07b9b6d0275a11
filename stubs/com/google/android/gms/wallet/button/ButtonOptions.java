// Stand-in for play-services-wallet's ButtonOptions (not served here): how the pay button looks.
package com.google.android.gms.wallet.button;

import androidx.annotation.NonNull;

public final class ButtonOptions {
    /**
     * The four fields have no getters here, unlike the library's ButtonOptions, which offers
     * getButtonType, getButtonTheme, getCornerRadius and getAllowedPaymentMethods.
     */
    int buttonType;
    int buttonTheme;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        @NonNull
        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        @NonNull
        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        @NonNull
        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        @NonNull
        public Builder setAllowedPaymentMethods(@NonNull String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        @NonNull
        public ButtonOptions build() {
            return options;
        }
    }
}
