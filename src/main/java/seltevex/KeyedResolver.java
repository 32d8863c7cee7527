package seltevex;

import com.seltevex.Context;

public class KeyedResolver implements KeyMatcher {
	
	@InjectKey(KeyValue.class)
	public static final TypeKey<KeyValue> KEY = null;
	/**
	 * KEY must already be set when an instance is created, or this initializer throws.
	 */
	private KeyValue value = KEY.getDefaultInstance();
	
	@Override
	public boolean matches(TypeKey<?> key, Context context) {
		return key == KEY;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T resolve(TypeKey<T> key, Context context) {
		if (key == KEY) return (T) KEY.cast(value);
		return null;
	}
	
}
