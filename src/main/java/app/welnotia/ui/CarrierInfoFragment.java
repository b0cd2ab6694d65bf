package app.welnotia.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.q0_2;

import com.telvorix.welnotia.activity.LoginActivity;

import app.databinding.FragmentCarrierBinding;
import binding.BindingHolder;
import compat.ColorCompat;
import layout.AgreementLayoutBinding;
import request.RequestManager;
import v4.BaseFragment;

/**
 * Shows the phone number and carrier, plus an agreement line with four clickable links.
 */
public class CarrierInfoFragment extends BaseFragment<FragmentCarrierBinding> {

    public static final int ZERO_VALUE = 0;


    public String phoneNumber;
    public String telecomName;
    public String protocolName;
    public String protocolUrl;
    public boolean agreed = false;

    public final ClickHandler clickListener = new ClickHandler(this, 2);
    public final q0_2 clickListenerUnused =
            new q0_2(3, this);
    public CarrierHost hostListener;

    public final String logTag = this.getClass().getSimpleName();


    @Override
    public final void H() {
        C = true;
        // Cancels every request tagged with this class's simple name.
        RequestManager.getInstance().cancel(logTag);
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492960, container, false);
        int missingId = 2131296397;
        View agreementView = com.bumptech.glide.c_2.u(view, 2131296397);
        if (agreementView != null) {
            AgreementLayoutBinding agreementLayout = AgreementLayoutBinding.bind(agreementView);
            missingId = 2131296634;
            TextView textButtonPrimary = (TextView) com.bumptech.glide.c_2.u(view, 2131296634);
            if (textButtonPrimary != null) {
                missingId = 2131296736;
                TextView textButtonSecondary = (TextView) com.bumptech.glide.c_2.u(view, 2131296736);
                if (textButtonSecondary != null) {
                    missingId = 2131296771;
                    TextView textPhoneNumber = (TextView) com.bumptech.glide.c_2.u(view, 2131296771);
                    if (textPhoneNumber != null) {
                        missingId = 2131296791;
                        ImageView imageView = (ImageView) com.bumptech.glide.c_2.u(view, 2131296791);
                        if (imageView != null) {
                            missingId = 2131296962;
                            TextView textOperator = (TextView) com.bumptech.glide.c_2.u(view, 2131296962);
                            if (textOperator != null) {
                                return new FragmentCarrierBinding((LinearLayout) view, agreementLayout,
                                        textButtonPrimary, textButtonSecondary, textPhoneNumber, imageView,
                                        textOperator);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        binding.textPhoneNumber.setText(phoneNumber);
        // CMCC, CUCC and CTCC each map to a carrier name; any other value, null included, maps to
        // the unknown label.
        binding.textOperator.setText(q(2131820947, "CMCC".equals(telecomName) ? "中国移动" :
                ("CUCC".equals(telecomName) ? "中国联通" : ("CTCC".equals(telecomName) ? "中国电信" : "未知运营商"))));
        // Both buttons and the agreement image share one listener.
        binding.textButtonPrimary.setOnClickListener(clickListener);
        binding.textButtonSecondary.setOnClickListener(clickListener);
        ((ImageView) binding.agreementLayout.imageView).setOnClickListener(clickListener);


        // The formatted text must contain protocolName and all three bracketed titles. indexOf
        // gives -1 for a missing one, and setSpan then throws.
        String fullText = q(2131820934
                , protocolName
                , "《隐私权政策》", "《用户协议》", "《保密协议》");
        SpannableString linkText = new SpannableString(fullText);
        // Types 0, 2 and 1 select the protocol, privacy and user links; 3 reaches LinkSpan's
        // default branch.
        final LinkSpan protocolLink = new LinkSpan(this, 0);
        final LinkSpan privacyLink = new LinkSpan(this, 2);
        final LinkSpan userAgreementLink = new LinkSpan(this, 1);
        final LinkSpan secretLink = new LinkSpan(this, 3);
        // A null protocolName throws here. indexOf takes the first occurrence of each text.
        final int idxCarrier = fullText.indexOf(protocolName);
        int idxPrivacy = fullText.indexOf("《隐私权政策》");
        final int idxAgreement = fullText.indexOf("《用户协议》");
        final int idxSecret = fullText.indexOf("《保密协议》");
        // These are exclusive end offsets: start plus text length, 7 for 《隐私权政策》 and 6 for the
        // other titles. For example, 《用户协议》 at 20 spans 20 to 26.
        final int protocolLen = idxCarrier + protocolName.length();
        final int privacyLen = idxPrivacy + 7;
        final int agreementLen = idxAgreement + 6;
        final int secretLen = idxSecret + 6;
        linkText.setSpan(protocolLink,
                idxCarrier,
                protocolLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        linkText.setSpan(privacyLink,
                idxPrivacy,
                privacyLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        linkText.setSpan(userAgreementLink,
                idxAgreement,
                agreementLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // LinkMovementMethod, set below, is what lets these spans receive clicks.
        linkText.setSpan(secretLink,
                idxSecret,
                secretLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        ((TextView) binding.agreementLayout.textView).setText(linkText);
        ((TextView) binding.agreementLayout.textView).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.agreementLayout.textView).setHighlightColor(ColorCompat.getColor(this.f(), 2131100443));
    }


    @Override
    public final void v(Context context) {
        super.v(context);
        if (context instanceof LoginActivity) {
            // The cast requires LoginActivity to implement CarrierHost; any other host leaves
            // hostListener null.
            this.hostListener = (CarrierHost) context;
        }
    }


    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // Without arguments all four fields stay null, and a null protocolName makes onViewCreated
        // throw.
        if (null != f) {
            phoneNumber = f.getString("extra_phone_number");
            telecomName = f.getString("extra_telecom_name");
            protocolName = f.getString("extra_protocol_name");
            protocolUrl = f.getString("extra_protocol_url");
        }
    }
}
