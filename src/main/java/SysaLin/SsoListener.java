/*
 * Eleven callbacks, none returning a value: plain text (message, status, notice, trace), typed
 * entries with an encryption flag and their changes, pairs, headers, and a named start, values and
 * end.
 */
package SysaLin;

/**
 * Callbacks of a connector's work.
 */
public interface SsoListener {
    void onMessage(String message);
    void onStatus(String status);
    void onEntry(String name, String value, String type, boolean encrypted);
    void onStart(String name);
    void onValues(String name, String[] values);
    void onEnd(String name);
    void onNotice(String notice);
    void onTrace(String trace);
    void onPair(String name, String value);
    void onEntryChanged(String name, String value, String type, boolean encrypted);
    void onHeader(String name, String value);
}
