/*
 * Builds the JSON object for a card payment method: type CARD, with parameters naming the accepted
 * auth methods and card networks and requiring a billing address in FULL format.
 */
package app.pay;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardPaymentConfig
{
    /**
     * These static arrays are put by reference into every object buildCardPaymentMethod returns,
     * so mutating one changes all results.
     */
    @NotNull
    public static final JSONArray allowedAuthMethods = new JSONArray(CollectionsKt.listOf(new String[]{
            "PAN_ONLY", "CRYPTOGRAM_3DS"
    }));

    @NotNull
    public static final JSONArray allowedCardNetworks = new JSONArray(CollectionsKt.listOf(new String[]{
            "AMEX", "DISCOVER", "INTERAC", "JCB",
            "MASTERCARD", "VISA"
    }));

    @NotNull
    public static JSONObject buildCardPaymentMethod() throws JSONException
    {
        JSONObject cardPaymentMethod = new JSONObject();
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", allowedAuthMethods);
        parameters.put("allowedCardNetworks", allowedCardNetworks);
        parameters.put("billingAddressRequired", true);

        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");

        parameters.put("billingAddressParameters", billingAddressParameters);

        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", parameters);

        // The result has the shape
        // {"type":"CARD","parameters":{"allowedAuthMethods":[...],"allowedCardNetworks":[...],"billingAddressRequired":true,"billingAddressParameters":{"format":"FULL"}}}.
        return cardPaymentMethod;
    }
}
