// Stand-in for the app's remote API server (which can't be reached here): a small local HTTP
// server. GET on the config path answers config.json (beside this file); POST /api/video?siteurl=
// fetches that page and answers the video links it finds as the list DownloadResponse.Video maps.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import vendor.net.client.http.core.ClientHelper;
import video.parser.SiteUrlParser;

public class ApiServer {
    private static final Pattern VIDEO_LINK = Pattern.compile(
            "(?:src|href)\\s*=\\s*[\"']([^\"'\\s]+\\.(mp4|webm|m3u8|mov|3gp))(?:[?#][^\"']*)?[\"']",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    private final HttpServer server;
    private final String previousAddress = System.getProperty(ClientHelper.API_ADDRESS);

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and points the app's API address at it. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String configPath = URI.create(SiteUrlParser.stripDownerNoise(SiteUrlParser.secondaryEncoded)).getPath();
        http.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if ("GET".equals(exchange.getRequestMethod()) && path.equals(configPath)) {
                    send(exchange, 200, read(ApiServer.class.getResourceAsStream("config.json")));
                } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/api/video")) {
                    send(exchange, 200, findVideos(query(exchange.getRequestURI().getRawQuery(), "siteurl")));
                } else {
                    send(exchange, 404, "");
                }
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e));
            }
        });
        http.start();
        ApiServer api = new ApiServer(http);
        System.setProperty(ClientHelper.API_ADDRESS, api.address());
        return api;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (previousAddress == null) {
            System.clearProperty(ClientHelper.API_ADDRESS);
        } else {
            System.setProperty(ClientHelper.API_ADDRESS, previousAddress);
        }
        server.stop(0);
    }

    static String findVideos(String siteUrl) throws Exception {
        URL page = new URL(siteUrl);
        String html = read(page.openStream());
        Matcher title = TITLE.matcher(html);
        String pageTitle = title.find() ? title.group(1).trim() : page.getHost();
        Set<String> links = new LinkedHashSet<>();
        Matcher link = VIDEO_LINK.matcher(html);
        while (link.find()) {
            links.add(new URL(page, link.group(1)).toString() + "\t" + link.group(2).toLowerCase());
        }
        JSONArray videos = new JSONArray();
        for (String entry : links) {
            String[] parts = entry.split("\t");
            videos.put(new JSONObject().put("title", pageTitle).put("address", parts[0]).put("format", parts[1])
                    .put("ext", parts[1]).put("webUrl", siteUrl));
        }
        return videos.toString();
    }

    private static String query(String rawQuery, String name) throws IOException {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        throw new IOException("missing " + name);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
