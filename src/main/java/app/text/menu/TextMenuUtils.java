/*
 * Groups static string and network-error helpers with an ActionHandler whose handle returns false
 * for all inputs.
 */
package app.text.menu;

import com.renbero.msdk.core.base.Response;
import com.renbero.msdk.core.base.exceptions.NetworkException;
import com.renbero.msdk.core.network.NetworkErrorsKt;

import java.util.List;

import actions.Actions.ActionHandler;

public final class TextMenuUtils implements ActionHandler {


    public TextMenuUtils() {
    }

    /**
     * Concatenates key, then data, then the char: appendSuffix('!', "ab", "cd") gives "abcd!".
     */
    public static String appendSuffix(char c, String key, String data) {
        StringBuilder sb = new StringBuilder(key);
        sb.append(data);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Mutates the given builder by appending the list's string form and then data, and returns the
     * builder's whole content, not only the appended part.
     */
    public static String appendListTo(StringBuilder builder, List list, String data) {
        builder.append(list);
        builder.append(data);
        return builder.toString();
    }

    /**
     * Wraps the exception in a NetworkException before passing it to networkError.
     */
    public static Response.Error.Network toNetworkError(Exception exception) {
        return NetworkErrorsKt.networkError(new NetworkException(exception));
    }

    @Override
    public boolean handle(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
