/*
 * Maps the SIM's operator code to one of three carrier labels, falling back to "Unknown_Operator";
 * the static method needs no instance.
 */
package app.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The carrier of the SIM, from its operator code (MCC+MNC).
 */
public final class OperatorHelper {
    public static volatile OperatorHelper instance;

    public static OperatorHelper getInstance() {
        if (instance == null) {
            synchronized (OperatorHelper.class) {
                if (instance == null) {
                    instance = new OperatorHelper();
                }
            }
        }
        return instance;
    }

    /** "CMCC", "CUCC", "CTCC", or "Unknown_Operator". */
    public static String getOperatorType(Context context) {
        // A missing telephony service leaves code null, which ends in the fallback.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony == null ? null : telephony.getSimOperator();
        if (code != null) {
            // Only the listed five-digit codes match exactly, so a longer or shorter code is not
            // recognised.
            switch (code) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return "CMCC";
                case "46001": case "46006": case "46009":
                    return "CUCC";
                case "46003": case "46005": case "46011":
                    return "CTCC";
                default:
                    break;
            }
        }
        // Reached for a null code, an empty code, or any code not in the lists above.
        return "Unknown_Operator";
    }
}
