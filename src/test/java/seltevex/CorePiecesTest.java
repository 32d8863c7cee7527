/*
 * Checks several small building blocks, each test building its own objects with no shared state.
 * An int message is written to a Netty buffer and read back. A classpath loader opens a resource.
 * A key helper joins words, an Observable subscribes a listener, and a resolver answers for one
 * TypeKey. The only outside input is the classpath resource core-pieces.txt.
 */
package seltevex;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.seltevex.Context;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class CorePiecesTest {

	/**
	 * Concrete subclass so the abstract message can be created: the no-arg constructor gives an
	 * empty target for readFrom, and the int constructor hands the value to the base.
	 */
	static class IntMessage extends AbstractIntMessage {
		IntMessage() {
		}

		IntMessage(int value) {
			super(value);
		}
	}

	@Test
	public void intMessageRoundTripsThroughByteBuf() {
		NetworkMessage out = new IntMessage(0x01020304);
		ByteBuf buf = Unpooled.buffer();
		out.writeTo(buf);
		// Four bytes with 0x01 at index 0 show the value is laid out most significant byte first.
		assertEquals(4, buf.readableBytes());
		assertEquals(1, buf.getByte(0));
		IntMessage in = new IntMessage();
		in.readFrom(buf);
		assertEquals(0x01020304, in.value);
		// readFrom must consume all four bytes, leaving nothing readable.
		assertEquals(0, buf.readableBytes());
	}

	@Test
	public void classpathLoaderOpensResourcesAndGivesNullForMissing() throws Exception {
		ResourceLoader loader = new ClasspathResourceLoader();
		// The backslash-separated name is expected to find the same resource as a slash path, and
		// the content is compared as UTF-8 text.
		try (InputStream in = loader.openResource("seltevex\\core-pieces.txt")) {
			assertEquals("core pieces\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		// A missing resource gives null rather than an exception.
		assertNull(loader.openResource("seltevex/no-such-file.txt"));
	}

	@Test
	public void stringKeysLowerAndJoin() {
		// Worked example: "Foo.Bar Baz." comes out lowercased, with dot and space both turned into
		// underscores and the trailing dot adding nothing.
		assertEquals("foo_bar_baz", StringKeys.toKey("Foo.Bar Baz."));
	}

	@Test
	public void subscribeAddsListenerAndKeepsBoth() {
		Set<Callback<String>> listeners = new HashSet<>();
		// The anonymous Observable supplies only get and getListeners, so subscribe comes from
		// Observable itself and adds to the set getListeners returns.
		Observable<String> observable = new Observable<String>() {
			public String get() {
				return "v";
			}

			public Set<Callback<String>> getListeners() {
				return listeners;
			}
		};
		Callback<String> callback = value -> {};
		Subscription<String> sub = observable.subscribe(callback);
		assertTrue(listeners.contains(callback));
		assertSame(observable, sub.observable);
		assertSame(callback, sub.callback);
	}

	@Test
	public void keyedResolverAnswersOnlyItsKey() {
		KeyMatcher resolver = new KeyedResolver();
		Context context = new Context();
		// KEY must be the very instance TypeKey.of returns for KeyValue, so TypeKey.of hands back
		// one canonical key per class.
		assertSame(TypeKey.of(KeyValue.class), KeyedResolver.KEY);
		assertTrue(resolver.matches(KeyedResolver.KEY, context));
		assertTrue(resolver.resolve(KeyedResolver.KEY, context) instanceof KeyValue);
		TypeKey<String> other = TypeKey.of(String.class);
		assertFalse(resolver.matches(other, context));
		assertNull(resolver.resolve(other, context));
	}

	@Test
	public void eachResolverHoldsItsOwnDefaultValue() {
		KeyedResolver a = new KeyedResolver();
		KeyedResolver b = new KeyedResolver();
		// A null context is accepted for the resolver's own key; each resolver makes its own value
		// and returns that same one on every call.
		assertNotSame(a.resolve(KeyedResolver.KEY, null), b.resolve(KeyedResolver.KEY, null));
		assertSame(a.resolve(KeyedResolver.KEY, null), a.resolve(KeyedResolver.KEY, null));
	}
}
