package SysaLin;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs a request's body to the API and hands the JSON reply to the handler.
 */
public class HttpExchange {
    private final HttpRequest request;
    private final ResponseHandler handler;
    private ResponseCheck errorCheck;
    private java.net.http.HttpRequest.BodyPublisher body;

    public HttpExchange(HttpRequest request, ResponseHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    public void setErrorCheck(ResponseCheck errorCheck) {
        this.errorCheck = errorCheck;
    }

    public void setBody(java.net.http.HttpRequest.BodyPublisher body) {
        this.body = body;
    }

    public void send() throws DataException {
        java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest.newBuilder(URI.create(request.getUrl())).POST(body);
        request.getHeaders().forEach(builder::header);
        HttpResponse<String> response;
        try {
            response = HttpClient.newHttpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            throw new IORuntimeException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IORuntimeException(new IOException(e));
        }
        JSONObject reply;
        try {
            reply = new JSONObject(response.body());
        } catch (JSONException e) {
            throw new DataException(String.valueOf(response.statusCode()), "The API's reply is not JSON: " + response.body());
        }
        if (errorCheck != null)
            errorCheck.check(response.statusCode(), reply);
        handler.handle(reply);
    }
}
