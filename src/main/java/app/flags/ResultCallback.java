/*
 * Callback that receives a status code, an error and a response body together in one call.
 */
package app.flags;

public interface ResultCallback {
    void onResult(int statusCode, Throwable error, byte[] body);
}
