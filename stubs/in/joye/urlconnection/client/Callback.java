/*
 * Stand-in for in.joye.urlconnection's Callback (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): told on the main thread how an
 * enqueued call ended. failure gets the HTTP status, or -1 when no answer came.
 */
package in.joye.urlconnection.client;

public interface Callback<T> {
    void success(T result, Response response);

    void failure(int code, String message);
}
