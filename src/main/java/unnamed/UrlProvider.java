/*
 * Supplies base, fallback and asset URLs, plus a URL chosen by a short index.
 */
package unnamed;

import java.net.URL;

public interface UrlProvider {

	public URL getFallbackUrl();

	public URL getBaseUrl();

	public URL getUrlAt(short value);

	public URL getAssetUrl();
}
