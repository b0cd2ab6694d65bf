package app.welnotia.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c3_2;

import base.BaseFragment;

import binding.LayoutBinding;

import app.databinding.LoginBinding;

import app.net.TaggedHolder;

import net.RequestManager;

import com.telvorix.welnotia.activity.LoginActivity;

import resources.ColorResources;

import compat.ColorCompat;

import contract.StartActivityContract;

/**
 * Login screen with a text input, a submit button and an agreement line that has two tappable
 * spans.
 */
public class LoginFragment extends BaseFragment<LoginBinding> {
    /**
     * The simple class name is the same for every LoginFragment, so cancelling by this tag covers
     * requests from all instances.
     */
    public final String tag = getClass().getSimpleName();

    public static final int DEFAULT_FLAG = 0;

    public boolean agreed = false;

    public LoginListener listener;

    public String pendingText;

    public final androidx.recyclerview.widget.q0_2 pendingAction = new androidx.recyclerview.widget.q0_2(4, this);

    public final c3_2 textWatcher = new c3_2(3, this);

    public final ClickHandler clickListener = new ClickHandler(this, 3);

    public androidx.activity.result.d_2 activityLauncher;

    /**
     * Cancels every request registered under tag.
     */
    @Override
    public void H() {
        C = true;
        RequestManager.getInstance().cancel(this.tag);
    }

    @Override
    public LayoutBinding createViewBinding(LayoutInflater inf, ViewGroup viewgroup) {
        // Each required view is looked up in turn. i ends up holding the ID of the first one that
        // is null, so the exception can name it. i2 is copied into i only when the toolbar itself
        // was found.
        View inflate = inf.inflate(2131492961, viewgroup, false);
        int i = 2131296397;
        View toolBar = com.bumptech.glide.c_2.u(inflate, 2131296397);
        if (toolBar != null) {
            TaggedHolder buttonView = TaggedHolder.bind(toolBar);
            int i2 = 2131296770;
            EditText editView = (EditText) com.bumptech.glide.c_2.u(inflate, 2131296770);
            if (editView != null) {
                i2 = 2131296791;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.u(inflate, 2131296791);
                if (imageView != null) {
                    i2 = 2131297039;
                    TextView textView = (TextView) com.bumptech.glide.c_2.u(inflate, 2131297039);
                    if (textView != null) {
                        return new LoginBinding((LinearLayout) inflate, buttonView, editView, imageView, textView);
                    }
                }
            }
            i = i2;
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void setupViews(View view) {
        ((LoginBinding) binding).input.addTextChangedListener(textWatcher);
        ((ImageView) ((LoginBinding) binding).holder.tertiary).setOnClickListener(clickListener);
        ((LoginBinding) binding).submit.setOnClickListener(clickListener);
        ((LoginBinding) binding).submit.setEnabled(false);
        ((LoginBinding) binding).submit.setAlpha(0.4f);
        // The agreement text must contain both 《使用协议》 and 《隐私政策》. If either is absent, indexOf
        // returns -1 and setSpan throws.
        String str = p(2131820599);
        SpannableString string = new SpannableString(str);
        AgreementLinkSpan userAgreementSpan = new AgreementLinkSpan(this, 0);
        AgreementLinkSpan privacyPolicySpan = new AgreementLinkSpan(this, 1);
        string.setSpan(userAgreementSpan, str.indexOf("《使用协议》"), str.indexOf("《使用协议》") + "《使用协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span runs from its marker to the end of the string, so any text after 《隐私政策》
        // is tappable too.
        string.setSpan(privacyPolicySpan, str.indexOf("《隐私政策》"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) ((LoginBinding) binding).holder.secondary).setText(string);
        ((TextView) ((LoginBinding) binding).holder.secondary).setMovementMethod(LinkMovementMethod.getInstance());
        androidx.fragment.app.y_2 activity = f();
        Object lock = ColorResources.lock;
        ((TextView) ((LoginBinding) binding).holder.secondary).setHighlightColor(ColorCompat.getColor(activity, 2131100443));
    }

    /**
     * Only a LoginActivity host is stored as listener, and the cast assumes it implements
     * LoginListener. Any other host leaves listener unchanged.
     */
    @Override
    public void v(Context context) {
        super.v(context);
        if (context instanceof LoginActivity) {
            listener = (LoginListener) context;
        }

        // 初始化ActivityResultLauncher
        StartActivityContract contract = new StartActivityContract();
        // activityLauncher stays null until this runs. Its results go to LoginResultCallback.
        activityLauncher = L(new LoginResultCallback(this), contract);
    }
}
