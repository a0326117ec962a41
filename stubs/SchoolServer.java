/*
 * Stand-in for the school's server (and the two outside services the app asks: the external
 * learning login and the app store's version page), for running the app off-line.
 *
 * Run: java stubs/SchoolServer.java PORT DATAFILE   (serves http://127.0.0.1:PORT/)
 *
 * Each GET answers the body that DATAFILE (a properties file) holds under the request's path and
 * query, e.g. "api/student/details?studentprofileid\=1001"; "version" holds the latest version
 * name. A request with no entry gets 404 with an empty body. POST
 * api/notifications/register?userid=ID keeps ID in memory; GET api/notifications/registered lists
 * the kept ids, one a line.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class SchoolServer {

    public static void main(String[] args) throws IOException {
        Properties data = new Properties();
        try (FileReader reader = new FileReader(args[1], StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        List<String> registered = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getQuery();
            String key = query == null ? path : path + "?" + query;
            String body;
            if (exchange.getRequestMethod().equals("POST") && path.equals("api/notifications/register") && query != null
                    && query.startsWith("userid=")) {
                registered.add(query.substring("userid=".length()));
                body = "{}";
            } else if (path.equals("api/notifications/registered")) {
                body = String.join("\n", registered);
            } else {
                body = exchange.getRequestMethod().equals("GET") ? data.getProperty(key) : null;
            }
            System.out.println(exchange.getRequestMethod() + " " + key + " -> " + (body == null ? 404 : 200));
            send(exchange, body);
        });
        server.start();
        System.out.println("School server stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
