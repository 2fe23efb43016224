/*
 * Stand-in for the operator's pay order server that SSJJSdk.pay posts to
 * (https://pay-sdk.example/pay/token/payDatas): an HTTPS server on 127.0.0.1:443. Settings point the
 * host at it: stubs/hosts (-Djdk.net.hosts.file), and the key store that the build makes, which is
 * its key (javax.net.ssl.keyStore) and the caller's trust store.
 */
package payserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public class PayServer {
    /** The orders it accepted. */
    public static final List<JSONObject> orders = new CopyOnWriteArrayList<JSONObject>();
    private static HttpsServer server;

    /** Starts the server, once for this JVM. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/pay/token/payDatas", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String param = "";
                for (String field : form.split("&")) {
                    if (field.startsWith("param=")) {
                        param = URLDecoder.decode(field.substring("param=".length()), StandardCharsets.UTF_8);
                    }
                }
                // "success" for an order with gameID, channel and orderID, else "fail"
                String answer = "fail";
                try {
                    JSONObject order = new JSONObject(param);
                    answer = "success";
                    for (String key : new String[] {"gameID", "channel", "orderID"}) {
                        if (order.isNull(key) || order.getString(key).isEmpty()) {
                            answer = "fail";
                        }
                    }
                    if (answer.equals("success")) {
                        orders.add(order);
                    }
                } catch (Exception e) {
                    // not a JSON order
                }
                System.out.println("PayServer: order " + param + " -> " + answer);
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }
}
