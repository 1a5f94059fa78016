package com.NORRITIA;

/**
 * The API's address and token: settings, read from the api.url and api.token system properties.
 */
public final class API {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Read on every call, so a property set later takes effect at the next request.
         */
        public String getUrl() {
            // The default is the stand-in API server from stubs/, on this machine.
            return System.getProperty("api.url", "http://localhost:8080/api");
        }

        public String getToken() {
            return System.getProperty("api.token", "");
        }
    }
}
