package network;

/**
 * A failed request: a negative code from the server's envelope with its message, or -99 when the
 * network or the reply itself failed.
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -99;
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
