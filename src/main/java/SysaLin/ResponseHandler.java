package SysaLin;

import org.json.JSONObject;

/**
 * Takes the API's parsed JSON reply for an item, whose response it becomes.
 */
public class ResponseHandler {
    private final DataItem item;
    private JSONObject reply;

    public ResponseHandler(DataItem item) {
        this.item = item;
    }

    /**
     * Must run before getValue, whose reply is null until then; it also makes this handler the
     * item's response.
     */
    void handle(JSONObject reply) {
        this.reply = reply;
        item.response = this;
    }

    /**
     * A value at the top of the reply, or null.
     */
    public String getValue(String name) {
        return reply.optString(name, null);
    }
}
