package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import binding.BindingHolder;

/**
 * Base of the app's screens: reads the launch extras, inflates the screen's holder and shows it, and
 * offers the status-bar styling and the launch helpers the screens share.
 */
public abstract class BaseActivity<T extends BindingHolder> extends AppCompatActivity {
    public T binding;

    /** Inflates the screen's layout and returns its holder. */
    public abstract BindingHolder createBinding();

    /** Receives the launch intent's extras (an empty Bundle when there are none) before inflation. */
    public void readIntentExtras(Bundle extras) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        readIntentExtras(extras != null ? extras : new Bundle());
        binding = (T) createBinding();
        setContentView(binding.getRoot());
    }

    /** True once the screen is finishing or destroyed, when results must no longer touch its views. */
    public boolean isActivityInvalid() {
        return isFinishing() || isDestroyed();
    }

    /** Dark status-bar icons on a light bar when true, light icons otherwise. */
    public void setLightStatusBar(boolean light) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** Draws the screen under a transparent status bar. */
    public void setImmersiveStatusBar(boolean light) {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setLightStatusBar(light);
    }

    /** Colours the status bar with a colour resource. */
    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    private static Intent intent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, Class<?> target, Bundle extras) {
        context.startActivity(intent(context, target, extras));
    }

    /** Starts the screen through the launcher when one is given, so its result comes back there. */
    public static void launch(Context context, Class<?> target, Bundle extras, ActivityResultLauncher<Intent> launcher) {
        if (launcher != null) {
            launcher.launch(intent(context, target, extras));
        } else {
            launch(context, target, extras);
        }
    }

    public static void start(Context context, Class<?> target, Bundle extras, int... flags) {
        Intent intent = intent(context, target, extras);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        launch(context, target, extras);
    }

    public static void startForResult(Context context, Class<?> target, Bundle extras, ActivityResultLauncher<Intent> launcher) {
        launch(context, target, extras, launcher);
    }

    public static void launchForResult(Context context, Class<?> target, Bundle extras, ActivityResultLauncher<Intent> launcher) {
        launch(context, target, extras, launcher);
    }

    public static void launchActivity(Context context, Class<?> target, Bundle extras, ActivityResultLauncher<Intent> launcher) {
        launch(context, target, extras, launcher);
    }
}
