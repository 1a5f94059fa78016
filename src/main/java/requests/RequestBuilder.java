package requests;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.StringJoiner;

import urls.Url;

/**
 * A GET request of the API: its address, the params as an encoded query, and the token as a
 * bearer.
 */
public final class RequestBuilder {
    private final Url url;
    private String token;
    /**
     * Empty by default, so open() adds no query unless params are set.
     */
    private Map<String, String> params = Collections.emptyMap();

    public RequestBuilder(Url url) {
        this.url = url;
    }

    public RequestBuilder withToken(String token) {
        this.token = token;
        return this;
    }

    public RequestBuilder withParams(Map<String, String> params) {
        // The map is stored as given; its iteration order sets the parameter order in the query.
        this.params = params;
        return this;
    }

    /**
     * Opens the connection for this request; nothing is sent until it is read.
     */
    public HttpURLConnection open() throws IOException {
        StringJoiner query = new StringJoiner("&");
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Encoded as form data, so a space becomes +. A null key or value throws a
            // NullPointerException.
            query.add(URLEncoder.encode(param.getKey(), "UTF-8") + "="
                    + URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection =
                (HttpURLConnection) url.withQuery(query.toString()).openConnection();
        // Without withToken, no Authorization header is sent.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        return connection;
    }
}
