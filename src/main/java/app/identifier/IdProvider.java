package app.identifier;

import android.content.Context;

/**
 * A source of the anonymous OAID/OUID identifier.
 */
public interface IdProvider {
    /** Whether this source exists on the current device. */
    boolean isSupported(Context context);

    /** Resolve the identifier, or null/empty if unavailable. */
    String getOaid(Context context);

    /** Connect/prepare the source. Returns true if usable. */
    boolean connect(Context context);
}
