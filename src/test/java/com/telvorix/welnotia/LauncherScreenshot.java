/*
 * Produces two PNG screenshots rather than assertions. It resolves the launcher activity from the
 * manifest, brings it up at the configured phone size and saves it. It then taps agree on the
 * privacy prompt if one is showing, builds HomeActivity from the intent the splash started, lets
 * requests land for two seconds, and saves that screen too.
 */
package com.telvorix.welnotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.ui.PromptDialogFragment;

/**
 * The README's start: launches the app from the manifest's launcher with the replacement server
 * running, agrees to the privacy prompt as a user would, and saves the splash and Home screens to
 * target/screenshots. Run alone: mvn -B test -Dtest=LauncherScreenshot
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LauncherScreenshot {

    @Test
    public void startAndSave() throws IOException, ClassNotFoundException {
        // Starts the server first, so the base URL points at it before the launcher makes any
        // request.
        TestServer.get();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the class from the manifest's launcher name follows whatever activity the
        // manifest declares; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        // Advances the main looper's clock by 600 ms, so work the splash posts within that delay
        // runs before the capture.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        save(splash, "splash");
        // The cast requires the launcher to be a FragmentActivity; the prompt is looked up by its
        // fragment tag.
        PromptDialogFragment prompt = (PromptDialogFragment) ((androidx.fragment.app.FragmentActivity) splash)
                .getSupportFragmentManager().findFragmentByTag("PromptDialogFragment");
        // The prompt may be absent, in which case the started intent is read at once.
        if (prompt != null) {
            prompt.binding.agreeButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(com.telvorix.welnotia.activity.HomeActivity.class, next).setup().visible().get();
        // Real-time pumping, so Home's background requests can land before the capture.
        Requests.pumpFor(2000);
        save(home, "home");
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the qualifiers on this class; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored; an existing directory is reused.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
