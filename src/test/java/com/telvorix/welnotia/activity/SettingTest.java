/*
 * Robolectric tests that drive the settings flows end to end against TestServer: logging out from
 * the Mine tab, cancelling an account through its agreement, mobile, captcha and code screens,
 * opening the agreement pages, and the broadcast sent when the app starts. Each test is set up by
 * obtaining TestServer.get() and torn down with Session.logOut(), so login state does not carry
 * into the next test. The helpers next and idle run the main looper and then build whichever
 * activity the previous screen started, so every step follows the intent the app itself fired.
 * oldTokenRejected checks a stale token against the server by swapping it into TokenStore for one
 * call and then putting the current token back.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.database.AppDatabase;
import com.telvorix.welnotia.retrofit.request.VerifyCodeRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.AppApi;
import app.api.TokenStore;
import app.ui.PromptDialogFragment;
import app.ui.VerifyJsBridge;
import app.ui.VerifyWebFragment;
import app.user.UserCache;
import app.welnotia.ui.MineFragment;
import network.ApiException;

/** Settings, cancelling the account, the agreement pages and WeChat's registration. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        Session.logOut();
    }

    @Test
    public void logoutClearsTokenAndUserAndMineShowsLoggedOut() {
        // The token is captured while logged in so the test can later prove the server no longer
        // accepts it.
        Session.logIn("13800000000");
        String token = TokenStore.getToken();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Home pager tags its fragments by position, so the third tab's Mine page is found
        // under "f2" once the looper has run the switch.
        home.findViewById(R.id.tab3).performClick();
        idle();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals(View.VISIBLE, mine.binding.userInfoLayout.getVisibility());

        mine.binding.settingIcon.performClick();
        // next runs the looper first, so the click's startActivity has happened, then builds
        // SettingActivity from that intent.
        SettingActivity setting = next(home, SettingActivity.class);
        assertEquals(View.VISIBLE, setting.binding.accountItem.getVisibility());
        // The row finishes the screen at once, but the logout itself completes asynchronously, so
        // the test pumps until UserCache reports logged out before it checks the results.
        setting.binding.accountSettingItem.performClick();
        assertTrue(setting.isFinishing());
        Requests.pumpUntil(() -> !UserCache.isLoggedIn());

        // Logging out leaves an empty string in TokenStore rather than removing the token.
        assertEquals("", TokenStore.getToken());
        assertEquals(View.VISIBLE, mine.binding.loginView.getVisibility());
        assertEquals(View.GONE, mine.binding.userInfoLayout.getVisibility());
        // The server answers the pre-logout token with code -403, so logging out also ended that
        // token on the server side.
        assertEquals(-403, oldTokenRejected(token).code);
        // A SettingActivity built while logged out hides both account rows.
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.binding.accountItem.getVisibility());
        assertEquals(View.GONE, loggedOut.binding.accountSettingItem.getVisibility());
    }

    @Test
    public void cancellingTheAccountNeedsTheTickAndTheServersCode() {
        // This test uses an account separate from the 13800000000 demo user because it deletes the
        // account.
        String mobile = "13700000014";
        Session.logIn(mobile);
        // The user id is kept so the local user_data table can be checked for that user's row
        // after cancellation.
        String userId = UserCache.getLoginUser().getUserId();
        String token = TokenStore.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The intent is kept so the settings screen can later receive the cancel screen's result
        // for it.
        setting.binding.accountItem.performClick();
        Intent toCancel = shadowOf(setting).getNextStartedActivity();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, toCancel).setup().get();

        // Pressing on before ticking the agreement only shows a toast and starts no screen.
        cancel.binding.titleView.performClick();
        idle();
        assertEquals(cancel.getString(R.string.text_please_read_and_agree_cancel_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cancel).getNextStartedActivity());
        // statusView ticks the agreement, after which the same titleView press opens the mobile
        // input screen.
        cancel.binding.statusView.performClick();
        cancel.binding.titleView.performClick();
        Intent toInput = shadowOf(cancel).getNextStartedActivity();
        InputMobileActivity input = Robolectric.buildActivity(InputMobileActivity.class, toInput).setup().get();

        input.binding.phoneInput.setText(mobile);
        // Submitting the mobile shows the captcha dialog under the tag "SMSVerificationDialog".
        input.binding.submitView.performClick();
        idle();
        VerifyWebFragment captcha = (VerifyWebFragment) input.getSupportFragmentManager().findFragmentByTag("SMSVerificationDialog");
        String[] pass = TestServer.get().issueCaptcha();
        // The ticket and randStr pair from the server is passed as the JSON that the captcha page
        // would send through the bridge.
        new VerifyJsBridge(captcha).finishVerify("{\"ticket\":\"" + pass[0] + "\",\"randStr\":\"" + pass[1] + "\"}");
        // Sending the code is asynchronous, and peek waits for the next screen without consuming
        // the intent that getNextStartedActivity reads just below.
        Requests.pumpUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        Intent toVerify = shadowOf(input).getNextStartedActivity();
        // In this flow the verify screen is opened with extra_type 3.
        assertEquals(3, toVerify.getIntExtra("extra_type", 0));
        InputVerifyCodeActivity verify = Robolectric.buildActivity(InputVerifyCodeActivity.class, toVerify).setup().get();

        String code = TestServer.get().verifyCodeFor(mobile);
        // The wrong code always differs from the real one: if the server's code is "0000", "1111"
        // is used, and otherwise "0000" is used.
        String wrong = code.equals("0000") ? "1111" : "0000";
        enter(verify, wrong);
        verify.binding.titleView.performClick();
        // A wrong code produces the server's error toast and leaves the user logged in.
        Requests.pumpUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserCache.isLoggedIn());

        enter(verify, code);
        verify.binding.titleView.performClick();
        // The right code finishes the screen with RESULT_OK, clears the token and cache, and
        // deletes the user's row from the database.
        Requests.pumpUntil(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("", TokenStore.getToken());
        assertFalse(UserCache.isLoggedIn());
        // The Room database is queried directly through its open helper, so the check does not
        // depend on any DAO.
        try (Cursor rows = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT * FROM user_data WHERE userId = ?", new Object[]{userId})) {
            assertEquals(0, rows.getCount());
        }
        assertEquals(-403, oldTokenRejected(token).code);

        // The OK result closes each screen back to the settings.
        shadowOf(input).receiveResult(toVerify, Activity.RESULT_OK, null);
        // Each screen finishes when it receives OK, and its own result code is passed up to the
        // screen before it, ending on settings.
        assertTrue(input.isFinishing());
        shadowOf(cancel).receiveResult(toInput, shadowOf(input).getResultCode(), null);
        assertTrue(cancel.isFinishing());
        shadowOf(setting).receiveResult(toCancel, shadowOf(cancel).getResultCode(), null);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheServersPagesWithTheirTitles() throws IOException {
        // The agreement URLs are built on the base URL taken from the welnotia.baseUrl system
        // property.
        String base = System.getProperty("welnotia.baseUrl");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The general settings row opens the privacy page inside WebViewActivity.
        setting.binding.generalSettingItem.performClick();
        WebViewActivity page = next(setting, WebViewActivity.class);
        assertEquals("隐私政策", page.binding.titleView.getText().toString());
        assertEquals(base + "privacy/photo.html", shadowOf(page.binding.webView).getLastLoadedUrl());

        // The privacy prompt's user-agreement link at first start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent prompt appears only after a delay, so the clock is moved ahead 600 ms before
        // the fragment is looked up.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        PromptDialogFragment prompt = (PromptDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PromptDialogFragment");
        Spanned message = (Spanned) prompt.binding.messageView.getText();
        // The first clickable span in the prompt's message is the user-agreement link, and its
        // onClick is called directly.
        message.getSpans(0, message.length(), ClickableSpan.class)[0].onClick(prompt.binding.messageView);
        WebViewActivity eula = next(splash, WebViewActivity.class);
        assertEquals("用户协议", eula.binding.titleView.getText().toString());
        String url = shadowOf(eula.binding.webView).getLastLoadedUrl();
        assertEquals(base + "eula/photo.html", url);
        // The page is fetched from the server, and its body containing its own path shows the URL
        // is served.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("eula/photo.html"));
        }
        eula.binding.normalBack.performClick();
        assertTrue(eula.isFinishing());
    }

    @Test
    public void weChatIsRegisteredWhenTheAppStarts() {
        // Only the application's broadcast list is checked, for the registration action sent while
        // the app started.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())));
    }

    /**
     * The call sends the swapped-in old token, and the current token is restored after it. The
     * cast assumes the call failed, so a success would throw ClassCastException here.
     */
    private static ApiException oldTokenRejected(String token) {
        String now = TokenStore.getToken();
        TokenStore.saveToken(token);
        Object answer = Requests.await(AppApi.getAuthApi().cancelAccount(new VerifyCodeRequest("0000")));
        TokenStore.saveToken(now);
        return (ApiException) answer;
    }

    private static void enter(InputVerifyCodeActivity verify, String code) {
        // Each of the four boxes receives one character, so "1234" becomes "1", "2", "3", "4". A
        // code shorter than four characters makes substring throw.
        EditText[] boxes = {verify.binding.inputOne, verify.binding.inputTwo, verify.binding.inputThree, verify.binding.inputFour};
        for (int i = 0; i < 4; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Running the looper first lets any pending click handler start its activity before the
        // intent is read.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        // This runs only the tasks already due on the main looper. Delayed tasks need
        // idleMainLooper with a duration, as used for the splash prompt.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
