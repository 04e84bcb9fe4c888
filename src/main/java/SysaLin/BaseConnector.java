package SysaLin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the connectors: named settings reached through config, and a plain HTTP GET client
 * that keeps the request it sent and the reply it got.
 */
public class BaseConnector {
    private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d+)\\]");

    protected byte[] postData;
    protected byte[] requestData;
    protected FieldWriter requestHeaders = new FieldWriter();
    private boolean active;
    private int mode;
    private String charset = "utf-8";
    private String authorization = "";
    private String otherHeaders = "";
    private String statusLine = "";
    private String responseHeaders = "";
    private byte[] responseBody;
    private final List<HttpCookie> cookies = new ArrayList<HttpCookie>();

    public BaseConnector(Object ns, Object connector) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * "Name" reads a setting, "Name=Value" writes it, "Name[i]" reads its item i.
     */
    public String config(String command) {
        int eq = command.indexOf('=');
        if (eq >= 0)
            return getProperty(new PropertyAccess(command.substring(0, eq).trim(), command.substring(eq + 1), -1));
        Matcher indexed = INDEXED.matcher(command.trim());
        if (indexed.matches())
            return getProperty(new PropertyAccess(indexed.group(1), null, Integer.parseInt(indexed.group(2))));
        return getProperty(new PropertyAccess(command.trim(), null, -1));
    }

    protected String getProperty(PropertyAccess pi) throws ConnectorException {
        throw new ConnectorException(601, "Unknown setting: " + pi.getName() + ".");
    }

    public void setPostData(byte[] postData) {
        this.postData = postData;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    /**
     * Header lines "Name: value" sent besides the Authorization header.
     */
    public void setOtherHeaders(String otherHeaders) {
        this.otherHeaders = otherHeaders;
    }

    /**
     * Sends a GET; an HTTP error status is thrown as a ConnectorException with that code once the
     * reply is kept.
     */
    public void sendGet(String url) {
        requestHeaders = new FieldWriter();
        cookies.clear();
        statusLine = "";
        responseHeaders = "";
        responseBody = null;
        try {
            requestData = ("GET " + url + " HTTP/1.1\r\n").getBytes(charset);
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            if (!StringHelper.isEmpty(authorization))
                addHeader(http, "Authorization", authorization);
            for (String line : otherHeaders.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon > 0)
                    addHeader(http, line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            int status = http.getResponseCode();
            statusLine = http.getHeaderField(0);
            StringBuilder headers = new StringBuilder();
            for (Map.Entry<String, List<String>> header : http.getHeaderFields().entrySet()) {
                if (header.getKey() == null)
                    continue;
                for (String value : header.getValue()) {
                    headers.append(header.getKey()).append(": ").append(value).append("\r\n");
                    if (header.getKey().equalsIgnoreCase("Set-Cookie"))
                        cookies.addAll(HttpCookie.parse(value));
                }
            }
            responseHeaders = headers.toString();
            try (InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream()) {
                responseBody = in == null ? new byte[0] : in.readAllBytes();
            }
            if (status >= 400)
                throw new ConnectorException(status, statusLine);
        } catch (IOException e) {
            throw new ConnectorException(600, "GET " + url + " failed: " + e.getMessage());
        }
    }

    private void addHeader(HttpURLConnection http, String name, String value) {
        http.setRequestProperty(name, value);
        requestHeaders.write(name + ": " + value + "\r\n");
    }

    public int getCookieCount() {
        return cookies.size();
    }

    public HttpCookie getCookie(int i) {
        return cookies.get(i);
    }

    public String getStatusLine() {
        return statusLine;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public byte[] getResponseBody() {
        return responseBody;
    }
}
