/*
 * Runtime annotation holding names; its empty target list allows it only inside other annotations.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface SerialNames {
    String[] names();
}
