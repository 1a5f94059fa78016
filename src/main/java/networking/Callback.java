package networking;

import java.io.IOException;

/**
 * What RequestExecutor hands a request's outcome to, on the main thread.
 */
public interface Callback {
    /** The body of a reply with a 2xx status. */
    void onResponse(String body);

    /** The request failed, or the reply had another status, which the message gives. */
    void onFailure(IOException error);
}
