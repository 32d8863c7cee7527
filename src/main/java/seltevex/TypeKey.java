/*
 * Stores one key object per Class in a static map, so keys for the same type are the same object
 * and can be compared by identity. inject fills annotated static fields with these keys;
 * getDefaultInstance and cast work through the stored Class.
 */
package seltevex;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * One key per type, compared by identity.
 */
public class TypeKey<T> {
	/**
	 * A plain HashMap shared by all callers, with no synchronization.
	 */
	private static final Map<Class<?>, TypeKey<?>> KEYS = new HashMap<>();
	private final Class<T> type;

	private TypeKey(Class<T> type) {
		this.type = type;
	}

	@SuppressWarnings("unchecked")
	public static <T> TypeKey<T> of(Class<T> type) {
		// computeIfAbsent creates the key on the first request and returns that same key every
		// time after.
		return (TypeKey<T>) KEYS.computeIfAbsent(type, TypeKey::new);
	}

	/**
	 * Sets each static field of holder annotated with InjectKey to the key for the annotated type.
	 */
	public static void inject(Class<?> holder) {
		for (Field field : holder.getDeclaredFields()) {
			InjectKey inject = field.getAnnotation(InjectKey.class);
			if (inject == null) continue;
			try {
				field.setAccessible(true);
				// The null target means only static fields can be filled; an annotated instance
				// field makes Field.set throw NullPointerException.
				field.set(null, of(inject.value()));
			} catch (IllegalAccessException e) {
				// Turns an access failure into an unchecked exception, stopping at the first field
				// that fails; fields already filled keep their keys.
				throw new IllegalStateException(e);
			}
		}
	}

	/** A new instance of the type, made through its no-arg constructor. */
	public T getDefaultInstance() {
		try {
			// Requires a no-argument constructor. If it is missing or throws, the failure surfaces
			// as IllegalStateException.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public T cast(Object value) {
		return type.cast(value);
	}
}
