/*
 * Stand-in for the bird identification API the app calls (JDK only); identification itself can't be had here.
 * Run from the repo root: java stubs/server/birdapi/BirdApiServer.java [port]   (default 8080, loopback only)
 * Rules: the answer lists every bird of the catalogue (-Dbirdsong.api.catalogue, default stubs/server/birdapi/birds.jsonl);
 * CRC32 of the uploaded part's bytes mod the catalogue size picks the best match, the others follow with falling confidence.
 * An upload shorter than 16 bytes matches nothing (empty results). A missing or empty part is an error:
 * detectbird answers a non-empty error_message, birdrc answers HTTP 400.
 * birdrc encrypts its JSON as DNAESHelper reads it: 16 ASCII chars of IV + Base64 of AES/CBC/NoPadding (space padded)
 * under -Dbirdsong.api.key (default birdsong-dev-key). GET /images/<n>.png serves a solid-colour PNG for the catalogue.
 */
package birdapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BirdApiServer {
    private static final int NO_MATCH_BELOW = 16;
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/(\\d+)\\.png");

    private final HttpServer server;
    private final List<String> birds;
    private final String key;
    private final SecureRandom random = new SecureRandom();

    private BirdApiServer(HttpServer server, List<String> birds, String key) {
        this.server = server;
        this.birds = birds;
        this.key = key;
    }

    public static void main(String[] args) {
        BirdApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bird API stand-in listening on http://localhost:" + server.port() + "/");
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static BirdApiServer start(int port) {
        try {
            Path catalogue = Path.of(System.getProperty("birdsong.api.catalogue", "stubs/server/birdapi/birds.jsonl"));
            List<String> birds = Files.readAllLines(catalogue, StandardCharsets.UTF_8).stream()
                    .map(String::trim).filter(line -> !line.isEmpty()).collect(Collectors.toList());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BirdApiServer api = new BirdApiServer(http, birds, System.getProperty("birdsong.api.key", "birdsong-dev-key"));
            http.createContext("/api/detectbird", api::detectBird);
            http.createContext("/api/birdrc", api::birdRecord);
            http.createContext("/images/", api::image);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void detectBird(HttpExchange exchange) throws IOException {
        byte[] image = part(exchange, "image");
        String json;
        if (image == null || image.length == 0) {
            json = "{\"data\":{\"results\":[]},\"error_code\":1,\"error_message\":\"No image uploaded\"}";
        } else {
            json = "{\"data\":{\"results\":" + results(image, host(exchange)) + "},\"error_code\":0,\"error_message\":\"\"}";
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void birdRecord(HttpExchange exchange) throws IOException {
        byte[] audio = part(exchange, "audio");
        if (audio == null || audio.length == 0) {
            send(exchange, 400, "text/plain; charset=utf-8", "No audio uploaded".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = "{\"data\":" + results(audio, host(exchange)) + "}";
        send(exchange, 200, "text/plain; charset=utf-8", encrypt(json).getBytes(StandardCharsets.US_ASCII));
    }

    private void image(HttpExchange exchange) throws IOException {
        Matcher matcher = IMAGE_PATH.matcher(exchange.getRequestURI().getPath());
        if (!matcher.matches()) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // One colour per catalogue number: hues spread by the golden ratio.
        float hue = (Integer.parseInt(matcher.group(1)) * 0.618034f) % 1f;
        BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) picture.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB(hue, 0.55f, 0.85f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The catalogue as a JSON array of Result, best match first; empty when nothing matches. */
    private String results(byte[] upload, String host) {
        if (upload.length < NO_MATCH_BELOW || birds.isEmpty()) {
            return "[]";
        }
        CRC32 crc = new CRC32();
        crc.update(upload);
        long value = crc.getValue();
        int best = (int) (value % birds.size());
        double confidence = 0.5 + (value >>> 16) % 45 / 100.0;
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < birds.size(); i++) {
            String bird = birds.get((best + i) % birds.size()).replace("\"/images/", "\"http://" + host + "/images/");
            if (i > 0) {
                out.append(',');
            }
            // Each catalogue line is a JSON object: the computed confidence goes in front of its members.
            out.append("{\"confidence\":").append(Math.round(confidence * 100) / 100.0).append(',').append(bird.substring(1));
            confidence *= 0.45;
        }
        return out.append(']').toString();
    }

    private String encrypt(String json) throws IOException {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            iv.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.toString().getBytes(StandardCharsets.US_ASCII)));
            return iv + Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The bytes of the multipart/form-data part with the given name, or null when there is none. */
    private static byte[] part(HttpExchange exchange, String name) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter opens the body without a leading CRLF.
        int next = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (next >= 0) {
            int start = next + delimiter.length - 2;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return null;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                return null;
            }
            next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                return null;
            }
            Matcher matcher = PART_NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (matcher.find() && matcher.group(1).equals(name)) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            next += 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "localhost:" + port();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
