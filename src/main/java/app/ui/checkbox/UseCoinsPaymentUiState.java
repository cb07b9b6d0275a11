/*
 * Immutable value for paying with coins: whether coins are used, the current balance and the
 * amount still to top up, with equality and hashing over all three fields.
 */
package app.ui.checkbox;

import app.util.HashUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UseCoinsPaymentUiState {
    public final double currentCoinsBalance;
    public final double needTopUp;
    public final boolean useCoins;

    /**
     * Default state: coins off, balance 0.0 and top-up 0.0.
     */
    public UseCoinsPaymentUiState() {
        this(false, 0.0d, 0.0d);
    }

    public UseCoinsPaymentUiState(boolean useCoins, double currentCoinsBalance, double needTopUp) {
        this.useCoins = useCoins;
        this.currentCoinsBalance = currentCoinsBalance;
        this.needTopUp = needTopUp;
    }

    @Override
    @NotNull
    public String toString() {
        return "UseCoinsPaymentUiState(useCoins=" + this.useCoins + ", currentCoinsBalance=" + this.currentCoinsBalance + ", needTopUp=" + this.needTopUp + ')';
    }

    @Override
    public int hashCode() {
        // Starts from the useCoins hash times 31, mixes in the balance through HashUtils.mix, then
        // adds Double.hashCode of needTopUp.
        int result = HashUtils.mix(Boolean.hashCode(this.useCoins) * 31, 31, this.currentCoinsBalance);
        return Double.hashCode(this.needTopUp) + result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UseCoinsPaymentUiState)) {
            return false;
        }
        UseCoinsPaymentUiState useCoinsPaymentUiState = (UseCoinsPaymentUiState) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so a state
        // with balance 0.0 does not equal one with balance -0.0.
        return this.useCoins == useCoinsPaymentUiState.useCoins && Double.compare(this.currentCoinsBalance, useCoinsPaymentUiState.currentCoinsBalance) == 0 && Double.compare(this.needTopUp, useCoinsPaymentUiState.needTopUp) == 0;
    }
}
