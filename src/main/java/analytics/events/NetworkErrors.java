/*
 * Static helpers: one wraps a ktor request timeout in a NetworkTimeoutException and passes it to
 * networkError to get a Response.Error.Network, the other appends to a caller's builder.
 */
package analytics.events;

import com.renbero.msdk.core.base.Response;
import com.renbero.msdk.core.base.exceptions.NetworkTimeoutException;
import com.renbero.msdk.core.network.NetworkErrorsKt;

import io.ktor.client.plugins.HttpRequestTimeoutException;

public final class NetworkErrors {
    /**
     * Wraps a ktor HttpRequestTimeoutException into the shared Network error type.
     */
    public static Response.Error.Network timeoutError(String message, HttpRequestTimeoutException cause) {
        return NetworkErrorsKt.networkError(new NetworkTimeoutException(message, cause));
    }

    /**
     * Appends value, then first, then second, with no separator; for 1.5, "a", "b" the builder
     * gains "1.5ab".
     */
    public static void appendValues(double value, String first, String second, StringBuilder builder) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
    }
}
