/*
 * Shows the phone number and carrier for a one-click login, above an agreement line whose four
 * document titles are clickable links. onCreate copies the number, carrier code, protocol name and
 * protocol URL from the arguments. setupViews fills the views and builds the spans, and each
 * LinkSpan reads protocolUrl and protocolName back from this fragment when it is clicked.
 * loginCallback turns the login result into an event, a call to LoginActivity's static callback
 * and a toast. onStop cancels every request enqueued under logTag.
 */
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

import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

import app.actions.ActionCallback;

import app.databinding.FragmentCarrierBinding;
import binding.BindingHolder;
import androidx.core.content.ContextCompat;
import layout.AgreementLayoutBinding;
import base.BaseFragment;
import event.LoopBackEvent;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;

public class CarrierInfoFragment extends BaseFragment<FragmentCarrierBinding> {

    public static final int DEFAULT_CODE = 0;


    /**
     * Filled from the arguments in onCreate. phoneNumber is shown as it is, and telecomName is a
     * carrier code that setupViews maps to a label.
     */
    public String phoneNumber;
    public String telecomName;
    public String protocolName;
    /**
     * LinkSpan type 0 reads this as the page to open, with protocolName as its title, when its
     * link is clicked.
     */
    public String protocolUrl;
    public boolean agreed = false;

    /**
     * One listener instance serves the two buttons and the agreement image, and tells them apart
     * itself.
     */
    public final ClickHandler clickListener = new ClickHandler(this, 2);
    /**
     * Hears the one-click login: the token and user are already stored when it succeeds, so the
     * login page reports success and closes; a failure shows the server's message.
     */
    public final ResultCallback loginCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            EventBus.getDefault().post(new LoopBackEvent(3));
            ActionCallback loginResultCallback = LoginActivity.loginResultCallback;
            // The static callback may be unset, and the activity is still finished without it.
            if (loginResultCallback != null) {
                loginResultCallback.onResult(true);
            }
            // Closes the host activity only after the callback has been told.
            requireActivity().finish();
        }

        @Override
        public void onError(ApiException e) {
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };
    public LoginFragmentListener hostListener;

    /**
     * getSimpleName gives every instance of this class the same tag, so cancelling it also drops
     * requests made by another live instance.
     */
    public final String logTag = this.getClass().getSimpleName();


    @Override
    public final void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(logTag);
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        // missingId always holds the id being looked up, so the exception names the first required
        // child that is absent from the layout.
        View view = inflater.inflate(2131492960, container, false);
        int missingId = 2131296397;
        View agreementView = ViewBindings.findChildViewById(view, 2131296397);
        if (agreementView != null) {
            // The agreement view is an included layout, so it is wrapped in its own binding
            // instead of being cast to a single widget.
            AgreementLayoutBinding agreementLayout = AgreementLayoutBinding.bind(agreementView);
            missingId = 2131296634;
            TextView textButtonPrimary = (TextView) ViewBindings.findChildViewById(view, 2131296634);
            if (textButtonPrimary != null) {
                missingId = 2131296736;
                TextView textButtonSecondary = (TextView) ViewBindings.findChildViewById(view, 2131296736);
                if (textButtonSecondary != null) {
                    missingId = 2131296771;
                    TextView textPhoneNumber = (TextView) ViewBindings.findChildViewById(view, 2131296771);
                    if (textPhoneNumber != null) {
                        missingId = 2131296791;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296791);
                        if (imageView != null) {
                            missingId = 2131296962;
                            TextView textOperator = (TextView) ViewBindings.findChildViewById(view, 2131296962);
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
    public final void setupViews(View view) {
        binding.textPhoneNumber.setText(phoneNumber);
        // Codes are compared by calling equals on the literal, so a null or unrecognised
        // telecomName falls through to the last, unknown-carrier label instead of throwing.
        binding.textOperator.setText(getString(2131820947, "CMCC".equals(telecomName) ? "中国移动" :
                ("CUCC".equals(telecomName) ? "中国联通" : ("CTCC".equals(telecomName) ? "中国电信" : "未知运营商"))));
        binding.textButtonPrimary.setOnClickListener(clickListener);
        binding.textButtonSecondary.setOnClickListener(clickListener);
        binding.agreementLayout.imageView.setOnClickListener(clickListener);


        // The format string receives the protocol name and three fixed document titles. Each of
        // them must appear in the result, because indexOf returns -1 for a missing one and setSpan
        // rejects that start.
        String fullText = getString(2131820934
                , protocolName
                , "《隐私权政策》", "《用户协议》", "《保密协议》");
        SpannableString linkText = new SpannableString(fullText);
        final LinkSpan protocolLink = new LinkSpan(this, 0);
        final LinkSpan privacyLink = new LinkSpan(this, 2);
        final LinkSpan userAgreementLink = new LinkSpan(this, 1);
        final LinkSpan secretLink = new LinkSpan(this, 3);
        // indexOf finds the first occurrence, so if the protocol name also appears earlier in the
        // text, the link lands on that earlier copy.
        final int idxCarrier = fullText.indexOf(protocolName);
        int idxPrivacy = fullText.indexOf("《隐私权政策》");
        final int idxAgreement = fullText.indexOf("《用户协议》");
        final int idxSecret = fullText.indexOf("《保密协议》");
        final int protocolLen = idxCarrier + protocolName.length();
        // The added lengths are the character counts of the bracketed literals: the privacy title
        // has 7 characters and the other two have 6. Each span therefore covers a title together
        // with its brackets.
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
        linkText.setSpan(secretLink,
                idxSecret,
                secretLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        binding.agreementLayout.textView.setText(linkText);
        // LinkMovementMethod passes taps on the text to the ClickableSpan objects; without it the
        // spans only change how the text is drawn.
        binding.agreementLayout.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the background drawn behind a link while it is pressed.
        binding.agreementLayout.textView.setHighlightColor(ContextCompat.getColor(requireActivity(), 2131100443));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            // The cast requires LoginActivity to implement LoginFragmentListener; any other host leaves
            // hostListener null.
            this.hostListener = (LoginFragmentListener) context;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null, and a null protocolName makes setupViews
        // throw.
        if (null != getArguments()) {
            phoneNumber = getArguments().getString("extra_phone_number");
            telecomName = getArguments().getString("extra_telecom_name");
            protocolName = getArguments().getString("extra_protocol_name");
            protocolUrl = getArguments().getString("extra_protocol_url");
        }
    }
}
