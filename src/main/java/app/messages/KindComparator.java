/*
 * Compares two objects in one of two ways chosen by kind: kind 0 orders chat entries by sort key,
 * and any other kind puts active subscription rows ahead of the rest. Both arguments must match
 * the type the kind expects, or the cast fails.
 */
package app.messages;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract$SubscriptionStatusUi;

import java.util.Comparator;

import app.chat.ChatEntry;
import app.subscriptions3.SubscriptionRowUiState;
import comparison.ComparatorUtils;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // descending by sort key
                return ComparatorUtils.compare(((ChatEntry) obj2).sortKey, ((ChatEntry) obj).sortKey);
            default:
                // active subscriptions come first
                ManageSubscriptionsContract$SubscriptionStatusUi status = ((SubscriptionRowUiState) obj).getStatus();
                ManageSubscriptionsContract$SubscriptionStatusUi active = ManageSubscriptionsContract$SubscriptionStatusUi.Active;
                // Each status maps to 0 when Active and 1 otherwise, so Active against any other
                // status compares 0 with 1, and two non-active rows compare as equal whatever
                // their statuses.
                return ComparatorUtils.compare(status == active ? 0 : 1, ((SubscriptionRowUiState) obj2).getStatus() == active ? 0 : 1);
        }
    }
}
