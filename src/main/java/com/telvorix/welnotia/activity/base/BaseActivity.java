/*
 * Base class for screens that each own a ViewBinding of type T. onCreate runs a fixed order: it
 * sets the enter animation, lets the window draw into the short-edge display cutout on API 28+,
 * hands intent extras to getExtras, inflates the binding through getViewBinding, and registers the
 * activity with ActivityStackManager, which onDestroy undoes. mActivityStateSaved follows the
 * lifecycle. Static helpers start other activities or permission requests through
 * ActivityResultLaunchers, and three status-bar methods adjust system UI flags and colour.
 * attachBaseContext pins font scale to 1 for subclasses that keep it.
 */
package com.telvorix.welnotia.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.ActivityStackManager;

/**
 * T is the generated binding class; binding stays null until onCreate assigns it, so subclasses
 * must not read it before that.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Only disableBackKey sets this and nothing here clears it, so once disabled the back key
     * stays consumed for the life of the activity.
     */
    private boolean isDisableBackKey = false;
    /**
     * Lets subclasses ask whether instance state may already be saved: true after onStop or
     * onSaveInstanceState, false again in onResume.
     */
    protected boolean mActivityStateSaved;
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the exit animation in finish: the new screen slides in from the right while
        // the old one scales out.
        overridePendingTransition(R.anim.right_in_300, R.anim.scale_out_300);

        // 处理全面屏开关区域
        if (Build.VERSION.SDK_INT >= 28 /* P */) {
            // The helper holds the API 28 field access, and the SDK check above keeps it from
            // running on older releases.
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            WindowLayoutParamsHelper.setLayoutInDisplayCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(attrs);
        }

        // Extras arrive before getViewBinding runs, so a subclass can base its binding or fields
        // on them; getExtras is skipped when the intent has no extras.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            getExtras(data);
        }

        // getViewBinding must return a non-null binding, whose root becomes the content view.
        binding = getViewBinding();
        setContentView(binding.getRoot());

        // Registered only after the content view is set; onDestroy removes this same instance.
        ActivityStackManager.getInstance().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityStateSaved = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityStateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish() to replace the default close animation with the reverse
        // of the one set in onCreate.
        overridePendingTransition(R.anim.scale_in_300, R.anim.right_out_300);
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view's window token, so nothing happens when no view has focus.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hook that is empty by default; onCreate calls it only when the intent's extras are non-null.
     */
    protected void getExtras(Bundle data) {
    }

    protected abstract T getViewBinding();


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityStateSaved = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||: a back press returns true (consumed) while disabled, and every
        // other key, or back while enabled, goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && isDisableBackKey || super.onKeyDown(keyCode, event);
    }

    protected void disableBackKey() {
        isDisableBackKey = true;
    }

    protected static void requestPermission(ActivityResultLauncher<String> launcher, String permission) {
        launcher.launch(permission);
    }

    protected static void requestMultiplePermissions(ActivityResultLauncher<String[]> launcher, String[] permission) {
        launcher.launch(permission);
    }

    protected static void goToActivity(@NonNull Context context, @NonNull Class<? extends Activity> cls) {
        goToActivity(context, cls, null);
    }

    /**
     * flags is varargs, so the two-argument overload passes an empty array and the loop adds
     * nothing; a null cls returns without starting anything.
     */
    protected static void goToActivity(@NonNull Context context, @NonNull Class<? extends Activity> cls, @Nullable Bundle args, int... flags) {
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }


    protected static void goToActivityForResult(@NonNull Context context, @NonNull Class<? extends Activity> cls, @NonNull ActivityResultLauncher<Intent> launcher) {
        goToActivityForResult(context, cls, null, launcher);
    }


    /**
     * The result comes back through the launcher's registered callback; context is only used to
     * build the Intent.
     */
    protected static void goToActivityForResult(@NonNull Context context, @NonNull Class<? extends Activity> cls, @Nullable Bundle data, @NonNull ActivityResultLauncher<Intent> launcher) {
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        launcher.launch(intent);
    }

    /**
     * Async callbacks can check this before touching views once the activity is finishing or
     * destroyed.
     */
    protected boolean shouldCancelAsyncWorker() {
        return isFinishing() || isDestroyed();
    }

    /**
     * 设置透明状态栏
     */
    public void setTranslucentStatusBar(boolean lightStatusBar) {
        Window w = getWindow();
        int flag = w.getDecorView().getSystemUiVisibility();
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw under the status bar;
        // lightStatusBar then sets or clears the dark-icon flag.
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag = flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        // The mask removes FLAG_TRANSLUCENT_STATUS while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // added, because the window only paints the colour from setStatusBarColor with the latter
        // set and the former cleared.
        final int mask = ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        int statusBarColor = ContextCompat.getColor(this, R.color.black_a30);
        final int wantFlags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        // The window is written only when the UI flags, bar colour or window flags differ from the
        // target, so repeating a call with the same argument changes nothing.
        if (flag != w.getDecorView().getSystemUiVisibility() || statusBarColor != w.getStatusBarColor() || lp.flags != ((lp.flags & mask) | wantFlags)) {
            w.getDecorView().setSystemUiVisibility(flag);
            lp.flags = (lp.flags & mask) | wantFlags;
            w.setAttributes(lp);
            //根据上面设置是否对状态栏单独设置颜色
            w.setStatusBarColor(statusBarColor);
        }

    }

    /**
     * 设置透明状态栏
     */
    public void setTransparentStatusBar(boolean lightStatusBar) {
        // Same steps as setTranslucentStatusBar, but the bar colour is R.color.transparent instead
        // of R.color.black_a30.
        int statusBarColor = ContextCompat.getColor(this, R.color.transparent);
        Window w = getWindow();
        int flag = w.getDecorView().getSystemUiVisibility();
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag = flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        final int mask = ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        final int wantFlags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        if (flag != w.getDecorView().getSystemUiVisibility() || statusBarColor != w.getStatusBarColor() || lp.flags != ((lp.flags & mask) | wantFlags)) {
            w.getDecorView().setSystemUiVisibility(flag);
            lp.flags = (lp.flags & mask) | wantFlags;
            w.setAttributes(lp);
            //根据上面设置是否对状态栏单独设置颜色
            w.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * 自定义状态栏颜色
     **/
    public void setStatusBarColor(boolean ligthStatusBar, @ColorRes int color) {
        // Unlike the two methods above, this adds no layout-fullscreen flags and applies every
        // change unconditionally; color is a resource id resolved through ContextCompat.
        Window window = getWindow();
        int flag = window.getDecorView().getSystemUiVisibility();
        if (ligthStatusBar) {
            flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag = flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flag);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //根据上面设置是否对状态栏单独设置颜色
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getConfigurationContext(newBase));
    }


    /****
     * 获取重新配置后的Context
     **/
    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // With fontScale forced to 1, the system font-size setting does not scale sp text in these
        // screens.
        configuration.fontScale = 1f;
        return context.createConfigurationContext(configuration);
    }
}
