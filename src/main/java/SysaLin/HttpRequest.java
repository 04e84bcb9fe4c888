package SysaLin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The address and headers of a request to the API.
 */
public class HttpRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setContentType(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public void setAccept(String accept) {
        headers.put("Accept", accept);
    }
}
