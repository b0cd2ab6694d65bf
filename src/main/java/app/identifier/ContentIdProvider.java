package app.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content-provider based identifier source.
 * Subclasses configure the authority and column path.
 */
public abstract class ContentIdProvider implements IdProvider {
    /**
     * Static, so all content-provider subclasses share one identifier and one support flag (holding
     * the latest answer), while checked and the answer it guards are per instance.
     */
    public static String cachedOaid;
    public static boolean cachedSupported;
    public boolean checked = false;
    private boolean supported;

    public final String authority;
    public final String path;

    public ContentIdProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public final boolean isSupported(Context context) {
        if (checked) return supported;
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            // Supported means the authority resolves to an installed content provider.
            supported = pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable ignored) {
            // swallow: any OEM provider failure is treated as an unavailable identifier source
            supported = false;
        }
        cachedSupported = supported;
        checked = true;
        return supported;
    }

    @Override
    public final String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            Cursor cursor = null;
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // An empty cursor or a missing "value" column makes getString throw, and the
                    // catch resets the cache to null.
                    cursor.moveToFirst();
                    cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Throwable e) {
                cachedOaid = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return cachedOaid;
    }

    @Override
    public final boolean connect(Context context) {
        // No preparation is needed, because getOaid queries the provider directly.
        return true;
    }
}
