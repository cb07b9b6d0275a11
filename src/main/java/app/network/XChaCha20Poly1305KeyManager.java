/*
 * Serializes XChaCha20Poly1305 keys into a typed key record, and sends JSON requests over
 * HttpURLConnection with results reported to a listener. sendRequest writes the body and hands the
 * same connection to readResponse. readResponse picks the success or error stream by status code,
 * reads it as text, parses or converts it, and disconnects. Failures are turned into message
 * strings for the listener's error callback, and the singleton also reads a feature flag.
 */
package app.network;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;
import app.work.ResultSource;

import com.google.android.gms.internal.firebase_auth_api.D4_2;
import com.google.android.gms.internal.firebase_auth_api.M6_2;
import com.google.android.gms.internal.firebase_auth_api.W3_2;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.e0_2;
import com.google.android.gms.internal.firebase_auth_api.f0_2;
import com.google.android.gms.internal.firebase_auth_api.m9_2;
import com.google.android.gms.internal.firebase_auth_api.n0_2;
import com.google.android.gms.internal.firebase_auth_api.z1_2;
import com.google.android.gms.internal.firebase_auth_api.zzabz;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.measurement.M1_2;

import common.Preconditions;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

import org.json.JSONException;

public final class XChaCha20Poly1305KeyManager implements FeatureFlags, c6_2 {
    public static final int VERSION = 0;
    public static final XChaCha20Poly1305KeyManager INSTANCE = new XChaCha20Poly1305KeyManager();

    @Override // com.google.android.gms.internal.firebase_auth_api.c6_2
    public final M6_2 c(ResultSource resultSource) throws GeneralSecurityException {
        z1_2.b_2 builder = m9_2.y();
        byte[] keyBytes = ((W3_2) resultSource).b.a.b();
        builder.g();
        m9_2.x((m9_2) builder.b, zzaje.p(keyBytes, 0, keyBytes.length));
        return M6_2.a("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((m9_2) builder.e()).f(), zzwj.zza.SYMMETRIC, D4_2.b(((W3_2) resultSource).a.a), ((W3_2) resultSource).d);
    }

    // Posts the request as JSON and passes the response (or the failure message) to the listener.
    public static void sendRequest(String url, b0_2 request, n0_2 listener, e0_2 parser, f0_2 configurator) {
        try {
            Preconditions.checkNotNull(request);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            // The body is encoded in the platform default charset. Its byte count, not the string
            // length, fixes the streaming length, so exactly these bytes must be written below.
            byte[] bytes = request.zza().getBytes(Charset.defaultCharset());
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setConnectTimeout(60000);
            // The configurator gets the connection after the defaults are set and before the
            // output stream opens, so it can still change headers and timeouts.
            configurator.a(connection);
            // Closing the stream here completes the fixed-length body before the response is read.
            try (OutputStream stream = new BufferedOutputStream(connection.getOutputStream(), bytes.length)) {
                stream.write(bytes, 0, bytes.length);
            }
            readResponse(connection, listener, parser);
        } catch (SocketTimeoutException e) {
            listener.zza("TIMEOUT");
        } catch (UnknownHostException e) {
            listener.zza("<<Network Error>>");
        } catch (IOException | JSONException | NullPointerException e) {
            listener.zza(e.getMessage());
        }
    }

    /**
     * Any 2xx status selects the body stream, and every other status the error stream. Lines are
     * joined without their line breaks, then parsed through c0_2.a for success or converted by
     * c0_2.b for the error callback. The finally block disconnects on every path.
     */
    public static void readResponse(HttpURLConnection connection, n0_2 listener, e0_2 parser) {
        try {
            int responseCode = connection.getResponseCode();
            boolean success = responseCode >= 200 && responseCode < 300;
            InputStream inputStream = success ? connection.getInputStream() : connection.getErrorStream();

            String text;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                StringBuilder stringBuilder = new StringBuilder();

                String line;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                text = stringBuilder.toString();
            }

            if (success) {
                listener.a(c0_2.a(text, parser));
            } else {
                listener.zza(c0_2.b(text));
            }
        } catch (SocketTimeoutException e) {
            listener.zza("TIMEOUT");
        } catch (IOException | zzabz e) {
            listener.zza(e.getMessage());
        } finally {
            connection.disconnect();
        }
    }

    @Override // app.flags.FeatureFlags
    public final Object zza() {
        List flags = FlagRegistry.entries;
        return M1_2.b.get().zzl();
    }
}
