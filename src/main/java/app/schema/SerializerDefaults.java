/*
 * Holds one Config.Options created by Config.Factory.create() when the class loads.
 */
package app.schema;

import config.Config;

public final class SerializerDefaults {
    public static final Config.Options defaultOptions;

    static {
        defaultOptions = Config.Factory.create();
    }
}
