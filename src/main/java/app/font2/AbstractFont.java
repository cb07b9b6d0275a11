/*
 * Fixes loadingStrategy at 0 for every subclass, since the override is final.
 */
package app.font2;

public abstract class AbstractFont implements Font {
    @Override
    public final int loadingStrategy() {
        return 0;
    }
}
