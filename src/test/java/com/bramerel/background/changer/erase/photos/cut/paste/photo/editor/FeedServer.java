package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves stubs/feed/ from a loopback HttpServer, standing in for the catalogue server, and routes
 * every https URL of the feed's host to it. Other https hosts are unreachable, as offline.
 * Started once per JVM; the port lives in a system property because each Robolectric sandbox
 * loads this class anew.
 */
public final class FeedServer {
    static final String FEED_HOST = "cdn.example";
    private static final String PORT = "feedserver.port";
    /** Set to false to make the feed host fail as an unreachable server does. */
    private static final String UP = "feedserver.up";
    /** When set, the feed (all.json) is this text instead of the file. */
    private static final String FEED = "feedserver.feed";

    private FeedServer() {
    }

    public static synchronized void start() throws IOException {
        System.setProperty(UP, "true");
        System.clearProperty(FEED);
        if (System.getProperty(PORT) != null) {
            return;
        }
        final File root = new File("stubs/feed");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/moreapps/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath().substring("/moreapps/".length()));
            String feed = System.getProperty(FEED);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = feed != null && file.getName().equals("all.json")
                        ? feed.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!FEED_HOST.equals(url.getHost()) || !Boolean.getBoolean(UP)) {
                    throw new IOException("no route to " + url.getHost());
                }
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
            }
        });
    }

    /** Makes the feed host unreachable (or reachable again) for the fetches that follow. */
    public static void setUp(boolean up) {
        System.setProperty(UP, String.valueOf(up));
    }

    /** Serves this text as the feed (all.json) until the next start(). */
    public static void setFeed(String feed) {
        System.setProperty(FEED, feed);
    }
}
