/*
 * Opens classpath resources by name, converting backslashes to the forward slashes that resource
 * paths need.
 */
package seltevex;

import java.io.InputStream;

public class ClasspathResourceLoader implements ResourceLoader {
	
	@Override
	public InputStream openResource(String name) {
		String path = name.replace('\\', '/');
		return Resources.class.getClassLoader().getResourceAsStream(path);
	}
	
}
