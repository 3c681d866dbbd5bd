/*
 * Stand-in for in.joye.urlconnection's Call (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): one request, run now (execute) or on
 * the wrapper's thread pool (enqueue).
 */
package in.joye.urlconnection.client;

import java.io.IOException;

public interface Call {
    ResponseWrapper execute() throws IOException;

    <T> void enqueue(Callback<T> callback);
}
