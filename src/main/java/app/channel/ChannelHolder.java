/*
 * Bundles a context, payment options and host callbacks with two handlers, each given this holder
 * plus a flag: true for primaryHandler, false for secondaryHandler.
 */
package app.channel;

import android.content.Context;

public final class ChannelHolder
{
    public final Context context;
    public final PaymentOptions options;
    public final HostCallbacks callbacks;

    public final ChannelHandler primaryHandler;
    public final ChannelHandler secondaryHandler;

    public boolean enabled;

    public ChannelHolder(Context context, PaymentOptions options, DefaultHostCallbacks callbacks)
    {
        this.context = context;
        this.options = options;
        this.callbacks = callbacks;

        // The three fields above are assigned first, so a handler reading them through this holder
        // during construction finds them set; enabled stays false until set.
        primaryHandler = new ChannelHandler(this, true);
        secondaryHandler = new ChannelHandler(this, false);
    };
}
