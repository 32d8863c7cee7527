/*
 * A field annotation that names a type. Runtime retention is what lets TypeKey.inject find it
 * through reflection.
 */
package seltevex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static TypeKey field that TypeKey.inject fills with the key for the given type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectKey {
	/**
	 * The type whose key the field receives. TypeKey.of creates one key per type and reuses it
	 * afterwards.
	 */
	Class<?> value();
}
