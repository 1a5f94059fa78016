/*
 * Runs a RequestBuilder's request on a new thread for each call and posts the outcome to the main
 * looper. The UTF-8 body of a 2xx reply goes to onResponse; any other status or I/O error goes to
 * onFailure.
 */
package networking;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import requests.RequestBuilder;

public final class RequestExecutor {
    private RequestExecutor() {
    }

    /**
     * Sends the request off the main thread and hands its outcome to the callback on the main
     * thread.
     */
    public static void execute(RequestBuilder request, Callback callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String body = send(request);
                mainThread.post(() -> callback.onResponse(body));
            } catch (IOException error) {
                mainThread.post(() -> callback.onFailure(error));
            }
        }).start();
    }

    private static String send(RequestBuilder request) throws IOException {
        HttpURLConnection connection = request.open();
        try {
            int status = connection.getResponseCode();
            // Integer division keeps the status class: 204/100 is 2 and passes, while 401/100 is 4
            // and fails as HTTP 401.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream body = connection.getInputStream()) {
                return new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs whether reading succeeded or threw, after the body stream is closed.
            connection.disconnect();
        }
    }
}
