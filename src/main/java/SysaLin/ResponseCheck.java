package SysaLin;

import org.json.JSONObject;

/**
 * Makes an HTTP error status, or a non-zero code in the reply, a DataException with the reply's
 * message.
 */
public class ResponseCheck {
    public void check(int status, JSONObject reply) throws DataException {
        int code = reply.optInt("code", 0);
        // A non-zero code is reported instead of the status, so status 400 with code 6041 gives
        // "6041".
        if (status >= 400 || code != 0)
            throw new DataException(String.valueOf(code != 0 ? code : status), reply.optString("message", "HTTP status " + status));
    }
}
