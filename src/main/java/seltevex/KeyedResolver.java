package seltevex;

import com.seltevex.Context;

public class KeyedResolver implements KeyMatcher {
	
	@InjectKey(KeyValue.class)
	public static TypeKey<KeyValue> KEY = null;
	static { TypeKey.inject(KeyedResolver.class); }
	/**
	 * KEY is injected by the static block above, before any instance can be created.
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
