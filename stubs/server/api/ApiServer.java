/*
 * Stand-in for the app's remote API, which can't be had here. It listens on loopback, on the port
 * and with the token it is given, and answers a GET that carries branchId, currencyId and the
 * right bearer token with an HTML page built from them; a missing or wrong token gets 401, a
 * missing parameter 400.
 *
 * Run: java stubs/server/api/ApiServer.java PORT TOKEN (port 0 takes a free one).
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
    private ApiServer() {
    }

    public static HttpServer start(int port, String token) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String branch = query.get("branchId");
            String currency = query.get("currencyId");
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "Unauthorized");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "Method not allowed");
            } else if (branch == null || currency == null) {
                reply(exchange, 400, "branchId and currencyId are required");
            } else {
                reply(exchange, 200, "<html><body><h1>Menu of branch " + escape(branch)
                        + "</h1><p>Prices in currency " + escape(currency) + "</p></body></html>");
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String param : rawQuery.split("&")) {
                String[] nameAndValue = param.split("=", 2);
                query.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length == 2
                                ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("API stand-in listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }
}
