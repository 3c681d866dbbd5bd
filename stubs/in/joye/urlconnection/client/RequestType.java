/*
 * Stand-in for in.joye.urlconnection's RequestType (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): how a request body is encoded.
 */
package in.joye.urlconnection.client;

public enum RequestType {
    SIMPLE, FORM_URL_ENCODED, MULTIPART
}
