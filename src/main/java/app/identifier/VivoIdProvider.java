/*
 * Points ContentIdProvider at a fixed authority and the two-segment path IdentifierId/OAID, whose
 * row is read from the value column.
 */
package app.identifier;

public final class VivoIdProvider extends ContentIdProvider {
    public VivoIdProvider() {
        super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
    }
}
