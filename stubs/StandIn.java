/*
 * Stand-in, for the tests and the README's example, of two servers that can't be had here: the
 * inventory API's invoice attachment upload (POST /invoices/{id}/attachment) and the sign-in
 * endpoint (GET /_vti_bin/idcrl.svc/). It listens on localhost only and keeps what it receives in
 * memory. Run: java stubs/StandIn.java <port> <organization id>...
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandIn {
    /** A file attached to an invoice. */
    public static class Attachment {
        public String organization;
        public String fileName;
        public String contentType;
        public String canSendInMail;
        public byte[] content;
    }

    /** The attachments received, by invoice id. */
    public final Map<String, Attachment> attachments = new ConcurrentHashMap<>();
    private final List<String> organizations;
    private final HttpServer server;

    public StandIn(int port, String... organizations) throws IOException {
        this.organizations = Arrays.asList(organizations);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/invoices/", this::attach);
        server.createContext("/_vti_bin/idcrl.svc/", this::signIn);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandIn standIn = new StandIn(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Stand-in listening on http://localhost:" + standIn.getPort());
    }

    private void attach(HttpExchange exchange) throws IOException {
        Matcher path = Pattern.compile("/invoices/([^/]+)/attachment").matcher(exchange.getRequestURI().getPath());
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        String organization = query.get("organization_id");
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int boundary = type.indexOf("boundary=");
        if (!exchange.getRequestMethod().equals("POST") || !path.matches()) {
            reply(exchange, 404, 5, "There is no such resource.");
        } else if (!organizations.contains(organization)) {
            reply(exchange, 400, 6041, "Organization " + organization + " is not held here.");
        } else if (!type.startsWith("multipart/form-data") || boundary < 0) {
            reply(exchange, 400, 4, "The body must be multipart/form-data with a boundary.");
        } else {
            Map<String, Part> parts = parse(exchange.getRequestBody().readAllBytes(), type.substring(boundary + 9));
            Part file = parts.get("attachment");
            if (file == null || file.fileName == null) {
                reply(exchange, 400, 4, "The attachment part is missing.");
            } else {
                Attachment attachment = new Attachment();
                attachment.organization = organization;
                attachment.fileName = file.fileName;
                attachment.contentType = file.contentType;
                attachment.canSendInMail = query.get("can_send_in_mail");
                attachment.content = file.content;
                attachments.put(path.group(1), attachment);
                System.out.println("Attached " + file.fileName + " (" + file.content.length + " bytes, type "
                    + file.contentType + ") to invoice " + path.group(1) + " of organization " + organization);
                reply(exchange, 201, 0, "Your file has been attached.");
            }
        }
    }

    /** A GET with "Authorization: <type> <token>" gets a cookie made from the token; one without gets 401. */
    private void signIn(HttpExchange exchange) throws IOException {
        String[] authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).trim().split(" +", 2);
        if (authorization.length < 2) {
            exchange.sendResponseHeaders(401, -1);
        } else {
            String token = URLEncoder.encode(authorization[1], StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "SignIn=" + token + "; path=/; HttpOnly");
            exchange.sendResponseHeaders(200, -1);
        }
        exchange.close();
    }

    private static void reply(HttpExchange exchange, int status, int code, String message) throws IOException {
        String json = "{\"code\":" + code + ",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Part {
        String fileName;
        String contentType;
        byte[] content;
    }

    /**
     * Splits a multipart body at its delimiters. Line ends may be CRLF or a bare LF: the line end
     * before a delimiter belongs to it, and a part's headers end at its first empty line.
     */
    private static Map<String, Part> parse(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += body[start] == '\r' ? 2 : 1;
            int next = indexOf(body, delimiter, start);
            if (next < 0)
                break;
            int end = next;
            if (end > start && body[end - 1] == '\n')
                end--;
            if (end > start && body[end - 1] == '\r')
                end--;
            int crlf = indexOf(body, "\r\n\r\n".getBytes(), start), lf = indexOf(body, "\n\n".getBytes(), start);
            int headersEnd = Math.min(end, lf >= 0 && (crlf < 0 || lf < crlf) ? lf + 2 : crlf < 0 ? end : crlf + 4);
            Part part = new Part();
            String name = null;
            for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r?\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(header, "name");
                    part.fileName = attribute(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(13).trim();
                }
            }
            part.content = Arrays.copyOfRange(body, headersEnd, end);
            parts.put(name, part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        Matcher value = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return value.find() ? value.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length))
                return i;
        }
        return -1;
    }
}
