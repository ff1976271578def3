/*
 * Stand-in for the movie server, which can't be had here: it listens at Url.IP and replies from the
 * data files beside it and the users registered.
 */
package movieserver;

import com.belvoza.tomorrowmovies.net.Url;
import com.belvoza.tomorrowmovies.util.CodeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MovieServer {

    private static final Map<String, String> users = new HashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(Url.IP);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath() + "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String reply;
                try {
                    reply = reply(path.substring(path.lastIndexOf('/') + 1), exchange);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                byte[] bytes = (reply == null ? "no such path: " + path : reply).getBytes(UTF_8);
                exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
    }

    private static String reply(String name, HttpExchange exchange) throws Exception {
        File file = new File("stubs/movieserver/" + name + ".json");
        if (name.equals("getType")) {
            // The data file holds the types by their pid.
            String pid = form(exchange.getRequestURI().getRawQuery()).get("pid");
            String types = new JsonParser().parse(Files.readString(file.toPath())).getAsJsonObject().get(pid).toString();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CodeUtil.KEY.getBytes(UTF_8), "AES"));
            return result(1, "", Base64.getEncoder().encodeToString(cipher.doFinal(types.getBytes(UTF_8))));
        }
        if (!name.equals("register") && !name.equals("login")) {
            return file.exists() ? Files.readString(file.toPath()) : null;
        }
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        String username = form.get("username");
        if (name.equals("login")) {
            return form.get("password").equals(users.get(username))
                    ? result(1, "", Collections.singletonMap("username", username))
                    : result(0, "wrong username or password", null);
        }
        return users.putIfAbsent(username, form.get("password")) == null
                ? result(1, username + " is registered", null)
                : result(0, username + " is taken", null);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], UTF_8), URLDecoder.decode(parts[1], UTF_8));
        }
        return form;
    }

    private static String result(int ret, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("ret", ret);
        json.addProperty("msg", msg);
        json.add("data", new Gson().toJsonTree(data));
        return json.toString();
    }
}
