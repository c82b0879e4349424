// Stand-in for the app-list server that StartPageActivity asks (not served here): answers its two paths from apps.json and serves each app's image.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.json.JSONObject;

/** Runs as the HTTP proxy of the app's requests, so it sees absolute URIs and looks at their path only. */
public class AppListServer {
    static final Path DIR = Paths.get("stubs/host");
    static final String IMAGES = "/fonts/datafetch/images/";
    private final HttpServer server;

    private AppListServer(HttpServer server) {
        this.server = server;
    }

    public static AppListServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", AppListServer::handle);
        server.start();
        return new AppListServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        try {
            if (path.endsWith("trendingdata.php") || path.endsWith("moreapp_data.php")) {
                String key = path.endsWith("trendingdata.php") ? "trending" : "more";
                String data = new String(Files.readAllBytes(DIR.resolve("apps.json")), StandardCharsets.UTF_8);
                body = new JSONObject(data).getJSONArray(key).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(IMAGES)) {
                Path file = DIR.resolve("images").resolve(path.substring(IMAGES.length()));
                if (file.normalize().startsWith(DIR.resolve("images")) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                    type = "image/png";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
