/*
 * Stand-in for the price server at MainActivity.serverUrl. Run: java stubs/PriceServer.java PORT FOLDER
 * Answers get_new_ver2 from FOLDER's files id (data version), bod (price table) and ads (slide):
 * the id alone when last_app_ver is already that version, else all three.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class PriceServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api_price.php", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
            params.put(pair.replaceAll("=.*", ""), pair.replaceAll("^[^=]*=?", ""));
        if (!"get_new_ver2".equals(params.get("action"))) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        String id = Files.readString(folder.resolve("id")).trim();
        String body = "{\"id\":" + json(id);
        if (!id.equals(params.get("last_app_ver")))
            body += ",\"bod\":" + json(Files.readString(folder.resolve("bod"))) + ",\"ads\":" + json(Files.readString(folder.resolve("ads")));
        byte[] bytes = (body + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray())
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return out.append('"').toString();
    }
}
