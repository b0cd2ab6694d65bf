// Stands in for the app's server (its own code, for local runs and tests): one API route's handler.
package stub.server;

import com.google.gson.JsonElement;

/** Answers one API request with the {@code data} of the envelope, or throws {@link ApiError}. */
@FunctionalInterface
public interface Handler {
    JsonElement handle(Request request);
}
