/*
 * Adds an abstract typed getValue to PricingRaw and passes its dry-run flag to the superclass
 * unchanged.
 */
package app.model2;

public abstract class ValueHolder<T> extends PricingRaw<T> {

    public ValueHolder(boolean dryRun) {
        super(dryRun);
    }

    public abstract T getValue();
}
