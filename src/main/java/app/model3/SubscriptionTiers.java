/*
 * Defines four fixed user tiers, each with an id, a display name, a discount, a from/to count
 * range and a hex colour.
 */
package app.model3;

import org.jetbrains.annotations.NotNull;

/**
 * The from/to counts form contiguous ranges: 0–5, 6–20, 21–99, 100–999999; discounts step by 10.
 */
public final class SubscriptionTiers {

    /**
     * Basic has a discount of 0, so it is the only tier that gives no discount.
     */
    @NotNull
    public static final UserStatusEntry basicTier = new UserStatusEntry("basic", "Basic", 0, 0, 5, "#FFFFFF");

    @NotNull
    public static final UserStatusEntry startUpTier = new UserStatusEntry("start_up", "StartUp", 10, 6, 20, "#30D158");

    @NotNull
    public static final UserStatusEntry businessTier = new UserStatusEntry("business", "Business", 20, 21, 99, "#64D2FF");

    /**
     * The upper bound 999999 caps this top range; counts above it fall in no tier.
     */
    @NotNull
    public static final UserStatusEntry vipTier = new UserStatusEntry("vip", "VIP", 30, 100, 999999, "#FFD60A");
}
