package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server: a small HTTP server on a free loopback port. It registers each
 * device that logs in, answers the personal detail of a known user and serves that user's avatar.
 */
public class ApiServer implements HttpHandler {

    public final HttpServer server;
    /**
     * User ids by device id.
     */
    public final Map<String, Integer> users = new HashMap<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The address that the app's HttpClient.baseUrl is pointed at.
     */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        if (path.startsWith("/avatar/")) {
            int userId = Integer.parseInt(path.replaceAll("\\D", ""));
            if (users.containsValue(userId)) {
                body = avatar(userId);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
        } else {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            JsonObject data = new JsonObject();
            if (path.equals("/login")) {
                String deviceId = String.valueOf(request.get("device_id"));
                if (!users.containsKey(deviceId)) {
                    users.put(deviceId, 1000 + users.size() + 1);
                }
                data.addProperty("user_id", users.get(deviceId));
                data.addProperty("type", 1);
            } else if (path.equals("/personal/detail")) {
                int userId = request.get("user_id").getAsInt();
                if (users.containsValue(userId)) {
                    data.addProperty("userName", "用户" + userId);
                    data.addProperty("userIcon", url() + "avatar/" + userId + ".png");
                } else {
                    data = null;
                }
            }
            answer.addProperty("statusCode", data == null ? 404 : 200);
            answer.addProperty("errMsg", data == null ? "unknown user" : "ok");
            answer.add("data", data);
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * A solid square in a colour of the user's own.
     */
    public byte[] avatar(int userId) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, userId * 0x9E3779B1);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
