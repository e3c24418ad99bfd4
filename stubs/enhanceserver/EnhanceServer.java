// Replacement for the enhancement and AI-style server that the app posts photos to (it can't be
// had): an HTTP server on loopback (127.0.0.1, RemoteConfigValues.SERVER_PORT, where the remote
// config stand-in's links point). It takes the app's multipart POST (one part holding the photo),
// and answers a JPEG computed from it: /rem-svr/resize enlarges (upsize, at least twice) and
// sharpens (more for a higher mode); /col-svr/art restyles (posterized colours with dark edges,
// the model setting the number of levels); /col-svr/color tints by brightness. A request that
// holds no readable picture gets 400, another path 404.
// Start: EnhanceServer.start() (the start command and the tests call it), or run main().
package enhanceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import remoteconfig.RemoteConfigValues;

public final class EnhanceServer {

    private static HttpServer server;

    private EnhanceServer() {
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Enhance server on http://127.0.0.1:" + RemoteConfigValues.SERVER_PORT + "/");
    }

    /** Starts the server once; a server already listening on the port (another class loader's) is kept. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", RemoteConfigValues.SERVER_PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", EnhanceServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "enhance-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, Integer> query = query(exchange.getRequestURI().getRawQuery());
            BufferedImage photo = "POST".equals(exchange.getRequestMethod())
                    ? firstPicture(exchange.getRequestHeaders().getFirst("Content-Type"),
                            exchange.getRequestBody().readAllBytes())
                    : null;
            BufferedImage result;
            if (photo == null) {
                result = null;
                status = 400;
            } else if (path.endsWith("/rem-svr/resize")) {
                result = enhance(photo, Math.max(2, query.getOrDefault("upsize", 1)), query.getOrDefault("mode", 1));
            } else if (path.endsWith("/col-svr/art")) {
                result = art(photo, query.getOrDefault("model", 1));
            } else if (path.endsWith("/col-svr/color")) {
                result = color(photo);
            } else {
                result = null;
                status = 404;
            }
            if (result != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(result, "jpg", out);
                reply = out.toByteArray();
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            } else {
                reply = (status == 400 ? "no picture in the request" : "no such path").getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    private static Map<String, Integer> query(String raw) {
        Map<String, Integer> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[1].matches("\\d{1,3}")) {
                    values.put(kv[0], Integer.parseInt(kv[1]));
                }
            }
        }
        return values;
    }

    /** The picture in the first part of a multipart/form-data body, or null. */
    static BufferedImage firstPicture(String contentType, byte[] body) throws IOException {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(body, boundary, headersEnd);
        if (end < 0) {
            return null;
        }
        // The part's bytes end before the CRLF that precedes the next boundary.
        return ImageIO.read(new ByteArrayInputStream(body, headersEnd + 4, end - 2 - (headersEnd + 4)));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Enlarged by factor with bicubic interpolation, then sharpened; a higher mode sharpens more. */
    static BufferedImage enhance(BufferedImage photo, int factor, int mode) {
        BufferedImage large = new BufferedImage(photo.getWidth() * factor, photo.getHeight() * factor,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = large.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(photo, 0, 0, large.getWidth(), large.getHeight(), null);
        g.dispose();
        float a = 0.25f * Math.min(Math.max(mode, 1), 4);
        Kernel sharpen = new Kernel(3, 3, new float[]{0, -a, 0, -a, 1 + 4 * a, -a, 0, -a, 0});
        return new ConvolveOp(sharpen, ConvolveOp.EDGE_NO_OP, null).filter(large, null);
    }

    /** Colours cut to (model + 2) levels a channel, with pixels on strong edges drawn dark. */
    static BufferedImage art(BufferedImage photo, int model) {
        int levels = Math.max(model, 1) + 2, w = photo.getWidth(), h = photo.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = photo.getRGB(x, y);
                int edge = Math.abs(luma(rgb) - luma(photo.getRGB(Math.min(x + 1, w - 1), y)))
                        + Math.abs(luma(rgb) - luma(photo.getRGB(x, Math.min(y + 1, h - 1))));
                int r = step((rgb >> 16) & 255, levels), gr = step((rgb >> 8) & 255, levels), b = step(rgb & 255, levels);
                out.setRGB(x, y, edge > 60 ? 0x202020 : (r << 16) | (gr << 8) | b);
            }
        }
        return out;
    }

    /** Brightness mapped onto a warm colour ramp (dark plum to pale cream). */
    static BufferedImage color(BufferedImage photo) {
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int l = luma(photo.getRGB(x, y));
                int r = Math.min(255, 30 + l), g = Math.min(255, 20 + l * 9 / 10), b = 40 + l * 7 / 10;
                out.setRGB(x, y, (r << 16) | (g << 8) | Math.min(255, b));
            }
        }
        return out;
    }

    private static int luma(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    private static int step(int value, int levels) {
        int size = 256 / levels;
        return Math.min(255, value / size * size + size / 2);
    }
}
