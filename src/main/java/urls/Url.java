package urls;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/**
 * A parsed API address.
 */
public final class Url {
    private final URI uri;

    public Url(URI uri) {
        this.uri = uri;
    }

    /**
     * This address with an encoded query added after any query it already has.
     */
    public URL withQuery(String query) throws MalformedURLException {
        // An empty query leaves the address unchanged, with no trailing "?".
        if (query.isEmpty()) {
            return uri.toURL();
        }
        // For example, /api?x=1 with b=2 gives /api?x=1&b=2, and /api with b=2 gives /api?b=2.
        String separator = uri.getRawQuery() == null ? "?" : "&";
        return new URL(uri + separator + query);
    }
}
