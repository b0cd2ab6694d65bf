/*
 * Drives the app's Retrofit interfaces against the stub server from TestServer.get().
 * Requests.await returns an Object, which each test casts either to the expected response type or
 * to ApiException when it expects a failure. The logIn helper requests a verify code, reads that
 * code back from the server and logs in, then stores the returned token in TokenStore. Any call
 * that needs a user must come after logIn.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.PageCollectThemeRequest;
import com.telvorix.welnotia.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.welnotia.retrofit.request.SettleVoucherRequest;
import com.telvorix.welnotia.retrofit.request.StringTargetIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AuthApi;
import app.api.CollectionApi;
import app.api.LoraApi;
import app.api.PersonalApi;
import app.api.TokenStore;
import app.api.VoucherApi;
import stub.server.StubServer;

/**
 * The network layer against the replacement server: the token the login hands out rides on every
 * later request, and server state changes are seen through the app's Retrofit interfaces.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private <A> A api(Class<A> type) {
        // Each call builds a fresh proxy from the app's own singleton Retrofit instance, so
        // requests use the app's setup rather than one built by the test.
        return RequestManager.getInstance().retrofit.create(type);
    }

    private void logIn(String mobile) {
        // The first two captcha elements go into the verify-code request as its second and third
        // arguments.
        String[] captcha = server.issueCaptcha();
        Requests.await(api(AuthApi.class).requestVerifyCodeByMobile(
                new RequestVerifyCodeByMobileRequest(mobile, captcha[0], captcha[1])));
        // The code is read from the server only after it was requested for this number, so the two
        // calls must stay in this order.
        LoginResponse login = (LoginResponse) Requests.await(api(AuthApi.class).loginByVerifyCode(
                new LoginByVerifyCodeRequest(mobile, server.verifyCodeFor(mobile))));
        TokenStore.saveToken(login.getToken());
    }

    @Test
    public void loginTokenOpensTheUsersOrders() {
        // An empty token drops any login left by an earlier test, so the first call goes out
        // unauthenticated and must be refused with -403.
        TokenStore.saveToken("");
        Object refused = Requests.await(api(LoraApi.class).getOrderList(0, 3, false));
        assertEquals(-403, ((ApiException) refused).code);

        logIn("13800000000");
        // A page size of 10 is enough to return all 5 orders the server holds for this number.
        OrderListResponse orders = (OrderListResponse) Requests.await(api(LoraApi.class).getOrderList(0, 10, true));
        assertEquals(5, orders.getDataList().size());
    }

    @Test
    public void wrongVerifyCodeFailsWithTheServersMessage() {
        String[] captcha = server.issueCaptcha();
        Requests.await(api(AuthApi.class).requestVerifyCodeByMobile(
                new RequestVerifyCodeByMobileRequest("13900000000", captcha[0], captcha[1])));
        Object result = Requests.await(api(AuthApi.class).loginByVerifyCode(
                new LoginByVerifyCodeRequest("13900000000", "000000".equals(server.verifyCodeFor("13900000000")) ? "111111" : "000000")));
        // A rejected login comes back as an ApiException with a negative code and a non-empty
        // server message, not as a LoginResponse.
        assertTrue(((ApiException) result).code < 0);
        assertFalse(((ApiException) result).getMessage().isEmpty());
    }

    @Test
    public void collectingChangesTheCollectionAndSettlingAddsARecord() {
        logIn("13900000000");
        Requests.await(api(CollectionApi.class).collect(new StringTargetIdRequest("12")));
        PageCollectThemeResponse collected = (PageCollectThemeResponse) Requests.await(
                api(PersonalApi.class).pageCollectTheme(new PageCollectThemeRequest(0, 10, null)));
        boolean found = false;
        // Only the first page (offset 0, size 10) is scanned, so theme 12 must be among the first
        // ten collected themes.
        for (Object theme : collected.getDataList()) {
            found |= ((WelnoTiaThemeDisplayVo) theme).getId() == 12;
        }
        assertTrue(found);

        int before = ((ListVoucherRecordResponse) Requests.await(api(VoucherApi.class).listVoucherRecord(new VoidRequest()))).getDataList().size();
        // Settling a new voucher code must add exactly one record, so the list size is taken
        // before and after.
        Requests.await(api(VoucherApi.class).settleVoucher(new SettleVoucherRequest("EXCH-API-0001")));
        int after = ((ListVoucherRecordResponse) Requests.await(api(VoucherApi.class).listVoucherRecord(new VoidRequest()))).getDataList().size();
        assertEquals(before + 1, after);

        // Settling the same code a second time is refused with -420.
        Object again = Requests.await(api(VoucherApi.class).settleVoucher(new SettleVoucherRequest("EXCH-API-0001")));
        assertEquals(-420, ((ApiException) again).code);
    }
}
