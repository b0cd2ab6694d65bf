/*
 * Points ContentIdProvider at its fixed authority with an empty path, so the query URI ends in a
 * slash.
 */
package app.identifier;

public final class FlymeIdProvider extends ContentIdProvider {
    public FlymeIdProvider() {
        super("com.meizu.flyme.openidsdk", "");
    }
}
