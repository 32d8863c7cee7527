/*
 * Runtime-retained annotation for fields and methods that associates each one with the class given
 * as its value.
 */
package seltevex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Binding {
    Class<?> value();
}
