// Stands in for the game's progress, message and remote-config servers: a small HTTP server on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    public HttpServer server;
    /// Uploaded progress by the code handed out for it.
    public final Map<String, String> uploads = new HashMap<>();
    public final SecureRandom random = new SecureRandom();
    /// Remote config served to the app: key -> value, as a JSON object.
    public volatile String config = "{\"promo_enabled\":\"1\",\"promo_title\":\"M\u00e1s crucigramas\",\"promo_text\":\"Niveles nuevos cada semana.\",\"promo_link\":\"\",\"promo_icon\":\"\",\"ad_app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"ad_banner_id\":\"ca-app-pub-0000000000000000/0000000000\",\"ad_interstitial_id\":\"ca-app-pub-0000000000000000/1111111111\",\"ad_refresh_seconds\":\"60\"}";

    public static StandInServer start (int port) throws IOException {
        final StandInServer s = new StandInServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/progress", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String code;
            synchronized (s.uploads) {
                do code = String.format("%06d", s.random.nextInt(1000000));
                while (s.uploads.containsKey(code));
                s.uploads.put(code, body);
            }
            reply(ex, code);
        });
        s.server.createContext("/message", ex -> reply(ex, "Hay crucigramas nuevos esperando."));
        s.server.createContext("/config", ex -> reply(ex, s.config));
        s.server.start();
        return s;
    }

    public static void reply (HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    public void stop () {
        server.stop(0);
    }
}
