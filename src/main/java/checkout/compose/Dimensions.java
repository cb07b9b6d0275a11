/*
 * Holds a width and a height as final floats, which GridContentLambda stores and forwards as one
 * argument.
 */
package checkout.compose;

public final class Dimensions {
    public final float width;
    public final float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
