// Stand-in for the publisher's web service, which can't be had: a small HTTP server on this machine
// that takes the app's three forms (POST, form-encoded, to /contact, /consultation and /class),
// refuses a form that lacks a required field, keeps what it accepted and answers from it.
// Start it with: java stubs/webservice/WebServiceStub.java [port]  (8480 by default, the app's web_service_url)
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebServiceStub {

    static final Map<String, List<String>> REQUIRED = Map.of(
            "contact", Arrays.asList("name", "email", "subject", "message"),
            "consultation", Arrays.asList("name", "email", "phone", "grade", "request"),
            "class", Arrays.asList("name", "email", "phone", "grade", "request"));

    /** Each accepted form's name and fields, in the order they came. */
    public final List<Map.Entry<String, Map<String, String>>> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public WebServiceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String form = exchange.getRequestURI().getPath().substring(1);
        List<String> required = REQUIRED.get(form);
        if (required == null) {
            answer(exchange, 404, "فرم " + form + " شناخته نیست");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, "فرم باید با POST فرستاده شود");
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        for (String name : required) {
            if (fields.getOrDefault(name, "").trim().isEmpty()) {
                answer(exchange, 400, "فیلد " + name + " خالی است");
                return;
            }
        }
        received.add(Map.entry(form, fields));
        answer(exchange, 200, fields.get("name") + " عزیز، فرم " + form + " با " + fields.size() + " فیلد دریافت شد");
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        new WebServiceStub(port);
        System.out.println("web service stand-in on http://127.0.0.1:" + port + "/");
    }
}
