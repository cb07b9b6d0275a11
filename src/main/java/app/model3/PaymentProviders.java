/*
 * A constant list of 18 provider entries, each with a display name, a lowercase key and a boolean
 * flag; 10 entries have the flag true and 8 have it false.
 */
package app.model3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PaymentProviders {

    /**
     * listOf keeps the array order, so any code that shows this list shows it in this order; the
     * list is read-only through the List interface.
     */
    @NotNull
    public static final List<PlatformEntry> paymentProviders = kotlin.collections.CollectionsKt.listOf(new PlatformEntry[]{new PlatformEntry("Telegram", "telegram", true), new PlatformEntry("Apple", "apple", true), new PlatformEntry("WhatsApp", "whatsapp", true), new PlatformEntry("Revolut", "revolut", false), new PlatformEntry("Amazon", "amazon", true), new PlatformEntry("Google", "google", true), new PlatformEntry("Facebook", "facebook", true), new PlatformEntry("PayPal", "paypal", true), new PlatformEntry("Uber", "uber", false), new PlatformEntry("Twitter", "twitter", true), new PlatformEntry("Snapchat", "snapchat", false), new PlatformEntry("Viber", "viber", false), new PlatformEntry("Instagram", "instagram", true), new PlatformEntry("Binance", "binance", false), new PlatformEntry("OpenAI", "openai", false), new PlatformEntry("Wise", "wise", false), new PlatformEntry("Payoneer", "payoneer", false), new PlatformEntry("TikTok", "tiktok", true)});
}
