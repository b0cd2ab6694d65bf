/*
 * Drives the login screen through its gate, LoginActivity.launchIfNeeded, under Robolectric,
 * covering the carrier one-click path, the SMS-code path with captcha and code entry, and the
 * gate's immediate answer when a session already exists. Each test starts logged out with this
 * instance registered on the default EventBus. Gate callbacks collect in results and LoopBackEvent
 * types collect in events, so each assertion checks the exact sequence of both. Only a test that
 * sets the oneclick.mobile property sees a carrier number, and tearDown clears it again.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.eventbus.LoopBackEventType;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api.TokenStore;
import app.api.ViewHelper;
import app.ui.VerifyJsBridge;
import app.ui.VerifyWebFragment;
import app.user.UserCache;
import app.welnotia.ui.CarrierInfoFragment;
import app.welnotia.ui.UserAgreementFragment;
import event.LoopBackEvent;

/** One-click login, SMS-code login, the user store and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every Boolean the gate callback passes, in call order; JUnit makes a new instance per test,
     * so this starts empty each time.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Types of every LoopBackEvent posted while this instance is registered; onEvent fills it.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Set in setUp so the one-click init request already points at the test server when
        // openLogin builds the screen.
        System.setProperty("oneclick.initUrl", TestServer.get().baseUrl() + "flash/accountInit/v3");
        // Without registering, onEvent never runs and events stays empty; tearDown unregisters so
        // a finished test's instance stops recording later posts.
        EventBus.getDefault().register(this);
        // Starting logged out makes the gate open the login screen instead of answering at once,
        // which the first half of the gate test relies on.
        Session.logOut();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Cleared so the next test gets no carrier number unless it sets one, as
        // smsCodeLoginWhenNoCarrierNumber expects.
        System.clearProperty("oneclick.mobile");
    }

    @Subscribe
    public void onEvent(LoopBackEvent event) {
        events.add(event.type);
    }

    /** Opens the login screen through the gate, from a host screen, as a user action does. */
    private LoginActivity openLogin() {
        // The gate needs a host activity to start from; Robolectric records the start instead of
        // performing it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginActivity.launchIfNeeded(host, results::add);
        // The recorded intent is taken and built into a real LoginActivity, so the screen gets
        // whatever extras the gate put on it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T page(FragmentActivity activity, String tag) {
        // Waits until the fragment with this tag is attached, then idles the main looper so
        // pending view work finishes; the unchecked cast takes T from the caller's variable, so a
        // wrong type fails there.
        Requests.pumpUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(View view) {
        // Idling after the click lets anything the click posted to the main thread run before the
        // next assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSignedInAndTokenCarried() {
        assertTrue(UserCache.isLoggedIn());
        // Beyond the flag, a non-empty token must exist and an order-list request using it must
        // come back as an OrderListResponse.
        assertFalse(TokenStore.getToken().isEmpty());
        assertTrue(Requests.await(ViewHelper.getLoraApi().getOrderList(1, 3, false)) instanceof OrderListResponse);
    }

    @Test
    public void oneClickLoginWithTheCarrierNumber() {
        // The carrier page masks the middle four digits: 13800000000 is shown as 138****0000.
        System.setProperty("oneclick.mobile", "13800000000");
        LoginActivity login = openLogin();
        CarrierInfoFragment carrier = page(login, "ShanyanLoginFragment");
        assertEquals("138****0000", carrier.binding.textPhoneNumber.getText().toString());

        // Unticked agreement: the hint shows and no login starts.
        assertEquals(View.INVISIBLE, carrier.binding.imageView.getVisibility());
        click(carrier.binding.textButtonPrimary);
        assertEquals(View.VISIBLE, carrier.binding.imageView.getVisibility());
        // Gives any login request 300 ms to run, so the false below shows that none started.
        Requests.pumpFor(300);
        assertFalse(UserCache.isLoggedIn());

        // Another number: the verify-code page; back returns to the carrier page.
        click(carrier.binding.textButtonSecondary);
        // The verify-code page is found by tag and must be the one showing.
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("VerificationCodeLoginFragment").isVisible());
        // Back pops the verify-code page instead of leaving, so the gate gets no answer here.
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(carrier.isVisible());
        assertFalse(login.isFinishing());

        // Ticking the agreement box is what lets the same primary button start the login this
        // time.
        click(carrier.binding.agreementLayout.imageView);
        click(carrier.binding.textButtonPrimary);
        // The callback runs once the login completes; exactly one true, one LoginAction event and
        // a finishing screen are expected.
        Requests.pumpUntil(() -> !results.isEmpty());
        assertEquals(List.of(true), results);
        assertEquals(List.of(LoopBackEventType.LoginAction), events);
        assertTrue(login.isFinishing());
        assertSignedInAndTokenCarried();
    }

    @Test
    public void smsCodeLoginWhenNoCarrierNumber() throws Exception {
        // No carrier number is set, so the SMS-code form comes up first.
        LoginActivity login = openLogin();
        UserAgreementFragment form = page(login, "VerificationCodeLoginFragment");

        // An empty or partial mobile leaves the send button off.
        assertFalse(form.binding.submit.isEnabled());
        // Seven digits keep the button off; only the full eleven turn it on.
        form.binding.input.setText("1390000");
        assertFalse(form.binding.submit.isEnabled());
        form.binding.input.setText("13900000000");
        assertTrue(form.binding.submit.isEnabled());

        // Unticked agreement: the hint shows and no captcha opens.
        click(form.binding.submit);
        assertEquals(View.VISIBLE, form.binding.imageView.getVisibility());
        assertNull(form.getChildFragmentManager().findFragmentByTag("SMSVerificationDialog"));

        // Ticks the agreement in this layout; the submit click after it opens the captcha dialog.
        click((View) form.binding.holder.tertiary);
        click(form.binding.submit);
        VerifyWebFragment captcha = (VerifyWebFragment) form.getChildFragmentManager()
                .findFragmentByTag("SMSVerificationDialog");
        // The captcha web page is loaded from the test server.
        assertEquals(TestServer.get().baseUrl() + "app/#/inApp/smsVerTentcent",
                shadowOf((android.webkit.WebView) captcha.binding.webView).getLastLoadedUrl());
        // The captcha page's script hands its result to the bridge.
        String[] ticket = TestServer.get().issueCaptcha();
        new VerifyJsBridge(captcha).finishVerify(
                new JSONObject().put("ticket", ticket[0]).put("randStr", ticket[1]).toString());
        ShadowActivity shadowLogin = shadowOf(login);
        // Peeking leaves the started intent queued, so the get below can still take it once its
        // target is InputVerifyCodeActivity.
        Requests.pumpUntil(() -> shadowLogin.peekNextStartedActivityForResult().intent.getComponent()
                .getClassName().equals(InputVerifyCodeActivity.class.getName()));
        ShadowActivity.IntentForResult started = shadowLogin.getNextStartedActivityForResult();
        // Default 0 means the extra is missing; the code page is expected to be opened with type
        // 1.
        assertEquals(1, started.intent.getIntExtra("extra_type", 0));

        InputVerifyCodeActivity codePage = Robolectric.buildActivity(InputVerifyCodeActivity.class, started.intent)
                .setup().get();
        String code = TestServer.get().verifyCodeFor("13900000000");
        assertEquals(4, code.length());
        // A wrong code shows the server's message and stays on the page.
        type(codePage, code.charAt(3) == '0' ? code.substring(0, 3) + "1" : code.substring(0, 3) + "0");
        Requests.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(codePage.isFinishing());

        type(codePage, code);
        Requests.pumpUntil(codePage::isFinishing);
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(codePage).getResultCode());
        // Robolectric does not pass results between separately built activities, so the code
        // page's result is delivered to the login screen by hand.
        shadowLogin.receiveResult(started.intent, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
        assertEquals(List.of(LoopBackEventType.LoginAction), events);
        assertTrue(login.isFinishing());
        assertSignedInAndTokenCarried();
    }

    /** Fills the four code boxes from the last one back, then forward, as a user retyping does. */
    private static void type(InputVerifyCodeActivity page, String code) {
        page.binding.inputFour.setText("");
        page.binding.inputThree.setText("");
        page.binding.inputTwo.setText("");
        page.binding.inputOne.setText("");
        page.binding.inputOne.setText(code.substring(0, 1));
        page.binding.inputTwo.setText(code.substring(1, 2));
        page.binding.inputThree.setText(code.substring(2, 3));
        page.binding.inputFour.setText(code.substring(3, 4));
    }

    @Test
    public void gateAnswersAtOnceWhenLoggedInElseReportsLeaving() {
        LoginActivity login = openLogin();
        // Leaving without logging in gives the callback false and finishes the screen.
        login.onBackPressed();
        assertEquals(List.of(false), results);
        assertTrue(login.isFinishing());

        Session.logIn("13800000000");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With a session, the gate answers true at once and starts nothing, so results becomes
        // [false, true] and no intent is recorded.
        LoginActivity.launchIfNeeded(host, results::add);
        assertEquals(List.of(false, true), results);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
