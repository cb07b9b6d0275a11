/*
 * Converts an f0_2 report into UTF-8 bytes by way of the string d_2.a builds from it, and offers a
 * static helper that logs two joined strings with a message.
 */
package encoding;

import Ig.f0_2;

import Jg.d_2;

import logging.JsonLogger;

import java.nio.charset.Charset;

import kd.f_2;

public final class RequestBodyEncoder implements f_2 {
    public static void sendAppended(String string, String str, JsonLogger logger, String message) {
        logger.log(string + str, message);
    }

    @Override // kd.f_2
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not an f0_2.
        f0_2 report = (f0_2) obj;
        Mg.a_2.b.getClass();
        return d_2.a.a(report).getBytes(Charset.forName("UTF-8"));
    }
}
