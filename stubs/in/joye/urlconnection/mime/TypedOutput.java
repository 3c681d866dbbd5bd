/*
 * Stand-in for in.joye.urlconnection's TypedOutput (a small HTTP client over
 * java.net.HttpURLConnection, not served by any registry): a part of a multipart body.
 */
package in.joye.urlconnection.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    void writeTo(OutputStream out) throws IOException;
}
