// Stands in for the app's server (its own code, for local runs and tests): an error answer.
package stub.server;

/** A negative envelope code with its message; the server answers it with HTTP 200. */
public final class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
