/*
 * Bundles a list, a DeviceInfo, an AuthHelper and a ContentResolver into one object whose final
 * fields are set once in the constructor.
 */
package app.resolver;

import android.content.ContentResolver;

import auth.AuthHelper;

import common.Initializer;

import java.util.List;

public final class ResolverContext {

    static {
        // Runs once when the class is first loaded, before the first instance is built.
        new Initializer(10);
    }

    public final List items;

    public final DeviceInfo config;

    public final AuthHelper authHelper;

    public final ContentResolver resolver;

    public ResolverContext(List items, DeviceInfo config, AuthHelper authHelper, ContentResolver resolver) {
        this.config = config;
        this.authHelper = authHelper;
        this.resolver = resolver;
        this.items = items;
    }
}
