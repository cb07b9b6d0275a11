package app.model3;

import org.jetbrains.annotations.NotNull;

/**
 * Second and fourth arguments form contiguous ranges: 0–5, 6–20, 21–99, 100–999999; first
 * arguments step by 10.
 */
public final class SubscriptionTiers {

    @NotNull
    public static final UserStatusEntry basicTier = new UserStatusEntry(0, 0, "basic", 5, "Basic", "#FFFFFF");

    @NotNull
    public static final UserStatusEntry startUpTier = new UserStatusEntry(10, 6, "start_up", 20, "StartUp", "#30D158");

    @NotNull
    public static final UserStatusEntry businessTier = new UserStatusEntry(20, 21, "business", 99, "Business", "#64D2FF");

    @NotNull
    public static final UserStatusEntry vipTier = new UserStatusEntry(30, 100, "vip", 999999, "VIP", "#FFD60A");
}
