// Stand-in support shared by the carrier one-click stand-ins (com.cmic.gen.sdk, cn.com.chinatelecom.account.api,
// com.unikuwei.mianmi.account.shield, com.sdk.*) and the replacement server: the phone number the "carrier" sees.
package stub.oneclick;

/**
 * The number the carrier stand-ins report comes from the system property {@value #PROPERTY}, read on every call so
 * tests can change it at run time. Unset or empty means no carrier number: one-click login is unavailable.
 */
public final class OneClickNumber {
    public static final String PROPERTY = "oneclick.mobile";
    private static final String PREFIX = "stub-";

    private OneClickNumber() {
    }

    /** The number set, or null when none is. */
    public static String mobile() {
        String m = System.getProperty(PROPERTY);
        return m == null || m.isEmpty() ? null : m;
    }

    /** The number as carriers show it before login, e.g. 138****8000. */
    public static String masked(String mobile) {
        return mobile.length() < 8 ? mobile
                : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** The access code a carrier hands out for the number, e.g. stub-cmcc-13800138000. */
    public static String accessCode(String carrier, String mobile) {
        return PREFIX + carrier + "-" + mobile;
    }

    /** The number an access code was handed out for, or null when it is not one of these. */
    public static String mobileOf(String accessCode) {
        if (accessCode == null || !accessCode.startsWith(PREFIX)) {
            return null;
        }
        String m = accessCode.substring(accessCode.lastIndexOf('-') + 1);
        return m.isEmpty() ? null : m;
    }
}
