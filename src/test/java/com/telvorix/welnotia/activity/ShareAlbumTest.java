/*
 * Tests ShareAlbumActivity with the 13800000000 demo user logged in, opened on order
 * "P20250104000004". The test checks that the web view loads the share page with the saved token
 * and "isApp=true" appended, while shareUrl keeps the bare page. It also checks that both share
 * rows start an intent aimed at the com.tencent.mm package that carries the bare page URL in one
 * of its extras, and that only the back button finishes the screen.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.TokenStore;

/** The share page of a finished album, loaded with the saved token, and the WeChat share buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShareAlbumTest {

    @Before
    public void setUp() {
        TestServer.get();
        Session.logIn("13800000000");
    }

    @Test
    public void loadsTheSharePageWithTheTokenAndSharesWithoutWeChat() {
        Intent intent = new Intent().putExtra("extra_order_id", "P20250104000004");
        ShareAlbumActivity activity = Robolectric.buildActivity(ShareAlbumActivity.class, intent).setup().get();
        // The page URL is set after setup, so the looper is run before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String page = TestServer.get().baseUrl() + "activity/#/sharePhoto?orderId=P20250104000004";
        assertEquals(page + "&token=" + TokenStore.getToken() + "&isApp=true",
                shadowOf(activity.binding.web).getLastLoadedUrl());
        // A non-empty token shows the URL check above did not pass on an empty token value.
        assertFalse(TokenStore.getToken().isEmpty());
        assertEquals(page, activity.shareUrl);

        // The real SDK hands each share to the WeChat app (absent here, so nothing is sent), with the page without the token.
        activity.binding.rlWechatShare.performClick();
        assertSharedToWeChat(shadowOf(activity).getNextStartedActivity(), page);
        // The save-image row also hands off to the same package with the same bare page URL.
        activity.binding.rlSaveImage.performClick();
        assertSharedToWeChat(shadowOf(activity).getNextStartedActivity(), page);
        assertFalse(activity.isFinishing());
        activity.binding.imgShareBack.performClick();
        assertTrue(activity.isFinishing());
    }

    private static void assertSharedToWeChat(Intent intent, String url) {
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        Bundle extras = intent.getExtras();
        // The extra keys are not fixed, so every key is scanned. String.valueOf turns a null extra
        // into "null", which cannot equal the URL.
        assertTrue(extras.keySet().stream().anyMatch(key -> url.equals(String.valueOf(extras.get(key)))));
    }
}
