package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server for every host the app names (comics.example, cartoon-api.example,
 * api.example, www.payserver.example and the pay gateway 203.0.113.10:2080), none of which is
 * reachable here. It listens on 127.0.0.1 at the port of the JVM's http.proxyPort, so the app's
 * HTTP reaches it as a proxy and goes nowhere else.
 * <ul>
 * <li>Content: the files of stubs/content by the request's path; 404 for what is not there.</li>
 * <li>Pay server (/sdk/...) and pay gateway (/Pay_Index.html): a billing service, so a plain
 * stand-in that answers unpaid. The status says payment is on, each order number is new, a pay
 * callback is acknowledged and marks nothing paid, and the gateway's pay page never completes.
 * It answers under the names the SDK's callbacks read, the blanked "" among them.</li>
 * </ul>
 */
public final class StandInServer {

    private static final Path CONTENT = Paths.get("stubs", "content").toAbsolutePath().normalize();
    private static final String GATEWAY = "http://203.0.113.10:2080";
    private static final AtomicLong orders = new AtomicLong();
    private static HttpServer server;
    private static volatile boolean payOpen = true;

    /** Host, path and body of each request, in the order they came. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts the server once for this JVM; a second call finds it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        } catch (BindException e) {
            return; // started by another class loader of this JVM
        }
        server.createContext("/", StandInServer::answer);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** For a test's own call only: whether the pay status says that payment is on. */
    public static void setPayOpen(boolean open) {
        payOpen = open;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestHeaders().getFirst("Host") + path + (body.isEmpty() ? "" : " " + body));
        if (path.startsWith("/sdk/")) {
            send(exchange, pay(path), "application/json");
        } else if (path.equals("/Pay_Index.html")) {
            String order = field(body, "pay_orderid");
            send(exchange, "{\"code\":11,\"msg\":\"order created\",\"codeUrl\":\"" + GATEWAY + "/Pay_Page.html?order=" + order + "\"}",
                    "application/json");
        } else if (path.equals("/Pay_Page.html")) {
            send(exchange, "<html><body><p>Order " + exchange.getRequestURI().getQuery()
                    + ": waiting for payment. The stand-in never completes it.</p></body></html>", "text/html");
        } else {
            Path file = CONTENT.resolve(path.substring(1)).normalize();
            if (file.startsWith(CONTENT) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file), path.endsWith(".jpg") ? "image/jpeg" : "text/plain; charset=utf-8");
            } else {
                send(exchange, 404, "not here".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            }
        }
    }

    private static String pay(String path) {
        switch (path) {
            case "/sdk/requestQuickStatus":
                return "{\"\":" + (payOpen ? 1 : 0) + "}";
            case "/sdk/reportQuickAppInstall":
                return "{\"code\":200}";
            case "/sdk/reportQuickAppGetOrderNumber":
                return "{\"\":\"SO" + System.currentTimeMillis() + "-" + orders.incrementAndGet() + "\"}";
            case "/sdk/QuickAppPayCallBack":
                return "{\"code\":0,\"msg\":\"received; nothing is marked paid\"}";
            default:
                return "{\"code\":404}";
        }
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, String text, String type) throws IOException {
        send(exchange, 200, text.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
