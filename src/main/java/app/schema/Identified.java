/*
 * Runtime-retained annotation carrying an optional string id, empty by default, that can be read
 * through reflection.
 */
package app.schema;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Identified {
    String id() default "";
}
