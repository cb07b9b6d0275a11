/*
 * Returns field i of an okhttp3 HttpUrl key; the context argument is ignored.
 */
package app.http.lookup;

import app.imagerequest.l_2;

import okhttp3.HttpUrl;

public final class HttpUrlExtractor implements ValueExtractor {
    @Override
    public final Object extract(Object httpUrl, l_2 imageLoaderContext) {
        return ((HttpUrl) httpUrl).i;
    }
}
