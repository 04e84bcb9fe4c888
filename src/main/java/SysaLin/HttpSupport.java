package SysaLin;

public class HttpSupport {
    public static HttpRequest createRequest(ExecutionContext context, String url) {
        return new HttpRequest(url);
    }

    /**
     * Gives the handler that makes the API's reply the item's response.
     */
    public static ResponseHandler createResponseHandler(DataItem item, Object owner, String root, Object filter) {
        return new ResponseHandler(item);
    }
}
