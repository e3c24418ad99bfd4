/*
 * IOException for failed HTTP requests, built from a plain message or from a status code that
 * becomes part of the message; no cause is set.
 */
package imageload;

import java.io.IOException;

public final class HttpException
        extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(String message,
                         int responseCode) {
        super(message, null);
    }

    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

}
