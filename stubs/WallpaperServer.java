// Stand-in for the wallpaper server, which can't be reached here: answers the hello with the folder's
// images and serves them. Run: java stubs/WallpaperServer.java <port, 0 for a free one> <folder>
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.stream.Stream;

public class WallpaperServer {
    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.equals("/api/v1/hello") && exchange.getRequestMethod().equals("POST")) {
                // Keeps the cookie that the request brings, or makes a new one.
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                StringJoiner urls = new StringJoiner("\", \"", "[\"", "\"]").setEmptyValue("[]");
                try (Stream<Path> files = Files.list(folder)) {
                    files.map(file -> file.getFileName().toString())
                            .filter(name -> name.matches("(?i)[\\w.-]+\\.(png|jpe?g|gif|webp|bmp)")).sorted()
                            .forEach(name -> urls.add(address + "/wallpapers/" + name));
                }
                body = String.format("{\"cookie\": \"%s\", \"ads\": \"true\", \"wallpapers\": %s}",
                        cookie != null ? cookie : UUID.randomUUID(), urls).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else if (path.startsWith("/wallpapers/") && exchange.getRequestMethod().equals("GET")) {
                Path file = folder.resolve(path.substring("/wallpapers/".length())).normalize();
                if (folder.equals(file.getParent()) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                }
            }
            int status = body == null ? 404 : 200;
            body = body == null ? "Not found".getBytes("UTF-8") : body;
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(address);
    }
}
