/*
 * Orders CoinPackage items by their sortKey using ComparatorUtils.compareValues.
 */
package app.purchase;

import java.util.Comparator;

import comparison.ComparatorUtils;

import app.discount2.CartItem.CartProduct.CoinPackage;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to CoinPackage, so any other type throws ClassCastException.
        return ComparatorUtils.compareValues(((CoinPackage) first).sortKey, ((CoinPackage) second).sortKey);
    }
}
