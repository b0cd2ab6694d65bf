package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvorix.welnotia.utils.CommonUtils;

// This Dialog class displays a simple message in a custom dialog window.
public final class MessageDialog extends Dialog {
    public MessageDialog(Context context, String message) {
        // Calls the superclass constructor with the dialog theme 2131886824
        super(context, 2131886824);

        // requestFeature must run before setContentView, or Android throws. That is why the window
        // is configured first.
        Window window = this.getWindow();
        // Request that the window be shown without a title bar
        window.requestFeature(1);
        // Get the root view of the window (DecorView)
        View decorView = window.getDecorView();

        // 24dp horizontal padding, 60dp top padding, no bottom padding.
        decorView.setPadding(
                CommonUtils.dip2px(24.0f),
                CommonUtils.dip2px(60.0f),
                CommonUtils.dip2px(24.0f),
                0);

        // Full width and top gravity, together with the 60dp top padding, place the message a
        // fixed distance below the top edge.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1; // MATCH_PARENT
        layoutParams.height = -2; // WRAP_CONTENT
        layoutParams.gravity = 48; // Top gravity (0x30)
        window.setAttributes(layoutParams);

        setContentView(2131492934);

        // Set the message text to the TextView with ID 2131296997
        TextView textView = (TextView) findViewById(2131296997);
        // The layout must contain this ID; otherwise findViewById returns null and setText throws.
        textView.setText(message);
    }
}
