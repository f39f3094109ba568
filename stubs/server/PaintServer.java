// A replacement for the app's server, which can't be had: a small JDK-only program (com.sun.net.httpserver)
// that the app reaches through -Djdk.net.hosts.file=stubs/hosts (every host name it uses -> 127.0.0.1) and
// a trust store holding this server's certificate. Started and stopped by stubs/server/server.sh.
//
// http on 127.0.0.1:80 and https on 127.0.0.1:443 (key store made by keytool in server.sh). Every request,
// whatever the host or prefix, is routed on its path:
//   .../getPaintInfoByMd5?md5=KEY    -> image bytes stored under KEY, else a one-colour placeholder PNG
//   .../c_controller/action          -> POST form (or multipart for the two uploads), answered with
//                                       {"flag":"success","result":...} or {"flag":"fail","result":"<code>"}
// The endpoints, the shapes of their replies and the data are in Api.java.
//
// Usage: java -cp target/server/classes PaintServer <data dir> <seed.json> <keystore> <storepass>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PaintServer {
    private final Api api;

    private PaintServer(Api api) {
        this.api = api;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (args.length != 4) {
            System.err.println("usage: PaintServer <data dir> <seed.json> <keystore> <storepass>");
            System.exit(2);
        }
        PaintServer server = new PaintServer(new Api(Path.of(args[0]), Path.of(args[1])));
        char[] pass = args[3].toCharArray();
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(Path.of(args[2]))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", server::handle);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        System.out.println("READY http://127.0.0.1:80 https://127.0.0.1:443 data " + args[0]);
    }

    private void handle(HttpExchange ex) {
        try {
            route(ex);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json", bytes(Api.obj("flag", "fail", "result", "-1")));
            } catch (IOException ignored) {
                // the answer could not be sent either
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> params = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String[] seg = path.replaceAll("/+$", "").split("/");
        String last = seg.length > 0 ? seg[seg.length - 1] : "";
        if (last.equals("getPaintInfoByMd5")) {
            image(ex, params.getOrDefault("md5", "").trim());
            return;
        }
        String route = seg.length >= 2 ? seg[seg.length - 2] + "/" + last : "";
        byte[] file = null;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            file = multipart(body, type, params);
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        Object envelope;
        synchronized (api) {
            try {
                Object result = route.startsWith("c_") ? api.call(route, params, file) : null;
                if (result == null) {
                    send(ex, 404, "application/json", bytes(Api.obj("flag", "fail", "result", "-1")));
                    return;
                }
                envelope = Api.obj("flag", "success", "result", result);
            } catch (Api.Fail f) {
                envelope = Api.obj("flag", "fail", "result", f.code);
            }
            api.save();
        }
        String text = Json.write(envelope);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " "
                + params.keySet() + (file != null ? " +file " + file.length + "B" : "") + " -> "
                + text.substring(0, Math.min(160, text.length())));
        send(ex, 200, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] bytes(Object json) {
        return Json.write(json).getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the pairs of a query string or form body (UTF-8, URL-encoded). */
    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Parses a multipart/form-data body as the app's UploadUtil writes it ("Content-Disposition:form-data;"
     * without spaces for the file part): text parts go into params, the file part's bytes are returned.
     */
    private static byte[] multipart(byte[] body, String contentType, Map<String, String> params) {
        int at = contentType.toLowerCase().indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attribute(head, "name");
                if (attribute(head, "filename") != null) {
                    // With several file parts, the bytes of the last one are kept and the earlier
                    // ones are dropped, although a multipart/form-data body may carry many files.
                    file = content;
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    private static String attribute(String head, String name) {
        // Only a quoted value is found, so an unquoted name=x, which a multipart header may use,
        // is missed. Requiring ; or whitespace before the name keeps a search for name= from
        // matching inside filename=.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The stored image for the key, or a placeholder PNG of one colour chosen by the key. */
    private void image(HttpExchange ex, String md5) throws IOException {
        if (md5.isEmpty()) {
            send(ex, 404, "text/plain", "no md5".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        byte[] data;
        synchronized (api) {
            data = api.image(md5);
        }
        boolean png = data == null || (data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G');
        if (data == null) data = placeholder(md5);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()
                + " -> " + data.length + "B");
        send(ex, 200, png ? "image/png" : "image/jpeg", data);
    }

    static byte[] placeholder(String key) throws IOException {
        byte[] h = Api.md5(key.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.US_ASCII);
        Color c = new Color(Integer.parseInt(new String(h, 0, 6, StandardCharsets.US_ASCII), 16));
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
