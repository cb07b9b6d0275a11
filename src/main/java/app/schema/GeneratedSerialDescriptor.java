/*
 * SerialDescriptorBase subclass that adds nothing, passing the names array, set and list to its
 * parent.
 */
package app.schema;

import java.util.ArrayList;
import java.util.Set;

public final class GeneratedSerialDescriptor extends SerialDescriptorBase {
    public GeneratedSerialDescriptor(String[] names, Set set, ArrayList list) {
        super(names, set, list);
    }
}
