/*
 * The contract for opening a named resource as a stream.
 */
package seltevex;

import java.io.InputStream;

public interface ResourceLoader {
	/** Opens the named resource, or gives null when there is none. */
	InputStream openResource(String name);
}
