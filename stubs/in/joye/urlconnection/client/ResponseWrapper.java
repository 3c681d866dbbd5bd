/*
 * Stand-in for in.joye.urlconnection's ResponseWrapper (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): the answer and its body turned into
 * the requested type (null when the request failed).
 */
package in.joye.urlconnection.client;

public final class ResponseWrapper {

    private final Response response;
    private final Object responseBody;

    public ResponseWrapper(Response response, Object responseBody) {
        this.response = response;
        this.responseBody = responseBody;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
