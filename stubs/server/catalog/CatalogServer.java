// Stand-in for the game catalog server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the files of a folder (stubs/catalog holds the sample catalog). In a served .json
// file, ${base} stands for this server's own address, so the lists can point at the cover and
// slide images that it serves too. Not part of the app: the start and the tests run it.
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogServer {
    public final HttpServer server;
    public final String base;

    /** Serves folder on 127.0.0.1 at port (0 picks a free one) until stop(). */
    public CatalogServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
            byte[] body;
            int status = 200;
            if (file.isFile() && file.getPath().startsWith(folder.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        return "text/html";
    }

    public void stop() {
        server.stop(0);
    }
}
