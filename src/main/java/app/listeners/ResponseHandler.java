/*
 * Handles the network results for several screens from one class, routing each callback through
 * kind to the matching screen's state. Payment-order responses go to startWechatPay, which either
 * opens MakeAlbumActivity directly or hands the order to WXPayManager. An account-cancellation
 * response wipes the stored login and finishes the verify-code screen. Voucher, theme-page and
 * theme-count responses fill their lists and labels. Each branch first checks that its screen is
 * still valid or showing and does nothing otherwise; failures surface as toasts and reset any
 * pending selection.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.database.AppDatabase;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeResponse;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXPayManager;

import java.util.List;
import java.util.Objects;

import welnotia.adapter.ThemeListAdapter;
import welnotia.adapter.VoucherAdapter;

import app.welnotia.ui.MineFragment;
import app.welnotia.ui.ThemeFeedFragment;
import app.welnotia.ui.ThemeSelectFragment;
import app.api.TokenStore;
import dao.UserDao;
import app.databinding.VoucherRecordDialogBinding;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import event.LoopBackEvent;
import org.greenrobot.eventbus.EventBus;
import network.ApiException;
import network.ResponseCallback;
import app.ui.VoucherRecordDialog;
import app.user.UserCache;

/**
 * One callback class serves several screens. kind picks the type that target is cast to: 0
 * AllOrdersActivity, 1 InputVerifyCodeActivity, 2 VoucherRecordDialog, 3 ThemeFeedFragment, 4
 * ThemeSelectFragment, and any other value MineFragment. If kind and target do not match, the
 * first callback throws ClassCastException.
 */
public final class ResponseHandler extends ResponseCallback {
    /**
     * Fixed at construction; 0 and the default branch are the two payment flows, and 1 to 4 are
     * the other screens.
     */
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener only because it is a supertype the activities and
     * fragments share; each branch casts it to its concrete class and never uses it as a listener.
     */
    public final View.OnCreateContextMenuListener target;

    public ResponseHandler(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    /**
     * onSuccess reaches this for kind 0 and for the default kind. A null response never pays or
     * opens a screen; it only clears the pending index.
     */
    public void startWechatPay(PayOrderResponse payOrderResponse) {
        switch (this.kind) {
            case 0:
                AllOrdersActivity allOrdersActivity = (AllOrdersActivity) this.target;
                if (!allOrdersActivity.isActivityInvalid()) {
                    if (payOrderResponse != null) {
                        // Objects.equals compares against a boxed Integer 100, so only a babyId
                        // holding Integer 100 matches; anything else, null included, misses both
                        // 100 and 101 and reaches the WeChat payment call.
                        if (Objects.equals(100, allOrdersActivity.babyId)) {
                            // Marks the row with state 100 while selectedIndex still points at it,
                            // then clears the index to -1 so no row stays pending.
                            allOrdersActivity.orderAdapter.setItemState(100, allOrdersActivity.selectedIndex);
                            allOrdersActivity.selectedIndex = -1;
                            MakeAlbumActivity.startWithOrder(allOrdersActivity, allOrdersActivity.albumName, 100, allOrdersActivity.albumId, 3);
                        } else if (Objects.equals(101, allOrdersActivity.babyId)) {
                            allOrdersActivity.orderAdapter.setItemState(100, allOrdersActivity.selectedIndex);
                            allOrdersActivity.selectedIndex = -1;
                            // The only difference from the 100 case: personal orders open
                            // MakeAlbumActivity with mode 4, all others with 3.
                            if (allOrdersActivity.isPersonal) {
                                MakeAlbumActivity.startWithOrder(allOrdersActivity, allOrdersActivity.albumName, 100, allOrdersActivity.albumId, 4);
                            } else {
                                MakeAlbumActivity.startWithOrder(allOrdersActivity, allOrdersActivity.albumName, 100, allOrdersActivity.albumId, 3);
                            }
                        } else {
                            // Any other babyId pays through WeChat using the seven fields of the
                            // order response; selectedIndex is left set on this path, unlike in
                            // the two direct-launch branches.
                            WXPayManager.getInstance().pay(payOrderResponse.getAppId(), payOrderResponse.getPartnerId(), payOrderResponse.getPrepayId(), payOrderResponse.getPackageVal(), payOrderResponse.getNonceStr(), payOrderResponse.getTimestamp(), payOrderResponse.getSign());
                        }
                        return;
                    }
                    // A successful call with no order body drops the selection without paying or
                    // opening anything.
                    allOrdersActivity.selectedIndex = -1;
                    return;
                }
                return;
            default:
                MineFragment mineFragment = (MineFragment) this.target;
                if (!mineFragment.isFragmentInvalid()) {
                    if (payOrderResponse != null) {
                        if (Objects.equals(100, mineFragment.pendingId)) {
                            mineFragment.orderAdapter.setItemState(100, mineFragment.pendingIndex);
                            mineFragment.pendingIndex = -1;
                            // Same flow as kind 0, using the fragment's pending fields and its
                            // host activity.
                            MakeAlbumActivity.startWithOrder(mineFragment.requireActivity(), mineFragment.pendingImagePath, 100, mineFragment.pendingType, 3);
                        } else if (Objects.equals(101, mineFragment.pendingId)) {
                            mineFragment.orderAdapter.setItemState(100, mineFragment.pendingIndex);
                            mineFragment.pendingIndex = -1;
                            // loaded plays the part that isPersonal plays in kind 0, choosing mode
                            // 4 over mode 3.
                            if (mineFragment.loaded) {
                                MakeAlbumActivity.startWithOrder(mineFragment.requireActivity(), mineFragment.pendingImagePath, 100, mineFragment.pendingType, 4);
                            } else {
                                MakeAlbumActivity.startWithOrder(mineFragment.requireActivity(), mineFragment.pendingImagePath, 100, mineFragment.pendingType, 3);
                            }
                        } else {
                            WXPayManager.getInstance().pay(payOrderResponse.getAppId(), payOrderResponse.getPartnerId(), payOrderResponse.getPrepayId(), payOrderResponse.getPackageVal(), payOrderResponse.getNonceStr(), payOrderResponse.getTimestamp(), payOrderResponse.getSign());
                        }
                        return;
                    }
                    // As in kind 0, a null order only clears pendingIndex.
                    mineFragment.pendingIndex = -1;
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(ApiException aVar) {
        // Every branch except kind 4 shows the error message, and only while its screen is still
        // usable; kind 4 drops failures silently.
        switch (this.kind) {
            case 0:
                AllOrdersActivity allOrdersActivity = (AllOrdersActivity) this.target;
                if (!allOrdersActivity.isActivityInvalid()) {
                    ToastManager.showToast(allOrdersActivity, aVar.getMessage());
                    // Clears the selection, as the null-order path in startWechatPay does.
                    allOrdersActivity.selectedIndex = -1;
                    return;
                }
                return;
            case 1:
                InputVerifyCodeActivity inputVerifyCodeActivity = (InputVerifyCodeActivity) this.target;
                if (!inputVerifyCodeActivity.isActivityInvalid()) {
                    ToastManager.showToast(inputVerifyCodeActivity, aVar.getMessage());
                    return;
                }
                return;
            case 2:
                VoucherRecordDialog voucherRecordDialog = (VoucherRecordDialog) this.target;
                // A dismissed dialog ignores the failure; the toast uses the dialog's stored
                // context.
                if (voucherRecordDialog.isShowing()) {
                    ToastManager.showToast(voucherRecordDialog.context, aVar.getMessage());
                    return;
                }
                return;
            case 3:
                ThemeFeedFragment themeFeedFragment = (ThemeFeedFragment) this.target;
                if (!themeFeedFragment.isFragmentInvalid()) {
                    // Completes the pending load-more and then disables further loading, so the
                    // view offers no more pages after a failed one.
                    themeFeedFragment.binding.loadMoreView.setLoadMoreComplete();
                    themeFeedFragment.binding.loadMoreView.setCanLoadMore(false);
                    ToastManager.showToast(themeFeedFragment.requireActivity(), aVar.getMessage());
                    return;
                }
                return;
            case 4:
                // Theme-count failures leave the count label and the stored bounds unchanged.
                return;
            default:
                MineFragment mineFragment = (MineFragment) this.target;
                if (!mineFragment.isFragmentInvalid()) {
                    ToastManager.showToast(mineFragment.requireActivity(), aVar.getMessage());
                    // Releases the pending order row, matching kind 0.
                    mineFragment.pendingIndex = -1;
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Each branch casts obj to its kind's response type; a null obj passes the cast, and each
        // branch checks for it.
        switch (this.kind) {
            case 0:
                startWechatPay((PayOrderResponse) obj);
                return;
            case 1:
                BooleanResultResponse booleanResultResponse = (BooleanResultResponse) obj;
                InputVerifyCodeActivity inputVerifyCodeActivity = (InputVerifyCodeActivity) this.target;
                // The server must report true; a false or missing result leaves the account state
                // untouched and the screen open.
                if (!inputVerifyCodeActivity.isActivityInvalid() && booleanResultResponse != null && booleanResultResponse.isResult()) {
                    // Logout comes first: the token is set to an empty string and the cached login
                    // users are cleared before the local user row is deleted.
                    TokenStore.setToken("");
                    UserCache.clearLoginUsers();
                    String userId = inputVerifyCodeActivity.userId;
                    UserDao userDao = AppDatabase.getInstance(UserCache.appContext).userDao();
                    // Delete the stored user record inside a database transaction
                    RoomDatabase database = userDao.database;
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleteStatement = userDao.deleteStatement;
                    // The DAO shares and reuses this delete statement, so it is acquired here and
                    // released in the finally block even if the update throws.
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    // A null userId is bound as SQL NULL rather than skipped, so the statement's
                    // single parameter is bound either way.
                    if (userId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, userId);
                    }
                    database.assertNotMainThread();
                    // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
                    // endTransaction rolls the delete back.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        deleteStatement.release(statement);
                    }
                    // Posts LoopBackEvent with code 4 to EventBus subscribers only after the local
                    // data is gone.
                    EventBus.getDefault().post(new LoopBackEvent(4));
                    ToastManager.showToast(inputVerifyCodeActivity, R.string.text_account_canceled);
                    // -1 is Activity.RESULT_OK, reported to whichever screen launched this one
                    // before it closes.
                    inputVerifyCodeActivity.setResult(-1);
                    inputVerifyCodeActivity.finish();
                    return;
                }
                return;
            case 2:
                ListDistributorVoucherRecordResponse listDistributorVoucherRecordResponse = (ListDistributorVoucherRecordResponse) obj;
                VoucherRecordDialog voucherRecordDialog = (VoucherRecordDialog) this.target;
                // An empty record list leaves the emptyView and recyclerView visibility as they
                // were.
                if (voucherRecordDialog.isShowing() && listDistributorVoucherRecordResponse != null && !listDistributorVoucherRecordResponse.getDataList().isEmpty()) {
                    VoucherRecordDialogBinding voucherRecordBinding = (VoucherRecordDialogBinding) voucherRecordDialog.binding;
                    // Swaps the empty view for the list only once there is data to show.
                    voucherRecordBinding.emptyView.setVisibility(View.GONE);
                    voucherRecordBinding.recyclerView.setVisibility(View.VISIBLE);
                    VoucherAdapter adapter = voucherRecordDialog.adapter;
                    // The adapter's list is replaced, not appended to, so each response shows only
                    // its own records.
                    adapter.vouchers = listDistributorVoucherRecordResponse.getDataList();
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                PageThemeResponse pageThemeResponse = (PageThemeResponse) obj;
                ThemeFeedFragment themeFeedFragment = (ThemeFeedFragment) this.target;
                if (!themeFeedFragment.isFragmentInvalid()) {
                    themeFeedFragment.binding.loadMoreView.setLoadMoreComplete();
                    // pageNumber 0 marks a fresh first page, so old themes are cleared before the
                    // new ones are appended; later pages add to the end.
                    if (themeFeedFragment.pageNumber == 0) {
                        themeFeedFragment.themeAdapter.themes.clear();
                        themeFeedFragment.themeAdapter.notifyDataSetChanged();
                    }
                    if (pageThemeResponse != null) {
                        ThemeListAdapter themeAdapter = themeFeedFragment.themeAdapter;
                        List<WelnoTiaThemeDisplayVo> dataList = pageThemeResponse.getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            themeAdapter.themes.addAll(dataList);
                            themeAdapter.notifyDataSetChanged();
                        }
                        // pageNumber advances for every non-null response, even an empty one.
                        // Example: starting from 0, a page of 10 themes clears the list, adds 10,
                        // sets pageNumber to 1 and allows more loading; an empty page after that
                        // adds nothing, sets pageNumber to 2 and stops further loading.
                        themeFeedFragment.pageNumber++;
                        themeFeedFragment.binding.loadMoreView.setCanLoadMore(dataList != null && !dataList.isEmpty());
                        return;
                    }
                    // A null page stops paging without advancing pageNumber.
                    themeFeedFragment.binding.loadMoreView.setCanLoadMore(false);
                    return;
                }
                return;
            case 4:
                GetThemeNumByVoucherIdsResponse getThemeNumByVoucherIdsResponse = (GetThemeNumByVoucherIdsResponse) obj;
                ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) this.target;
                if (!themeSelectFragment.isFragmentInvalid() && getThemeNumByVoucherIdsResponse != null && getThemeNumByVoucherIdsResponse.getData() != null) {
                    themeSelectFragment.minThemeNum = getThemeNumByVoucherIdsResponse.getData().getMinThemeNum();
                    themeSelectFragment.maxThemeNum = getThemeNumByVoucherIdsResponse.getData().getMaxThemeNum();
                    // Equal bounds use a single-number hint and unequal bounds a range hint;
                    // onlyLora swaps each for its own string. Example: min 3, max 3 formats
                    // theme_select_hint (or hint3) with maxPhotoNum and 3; min 2, max 5 formats
                    // theme_select_hint2 (or hint4) with maxPhotoNum, 2 and 5.
                    if (themeSelectFragment.minThemeNum == themeSelectFragment.maxThemeNum) {
                        if (themeSelectFragment.onlyLora) {
                            themeSelectFragment.binding.countView.setText(themeSelectFragment.getString(R.string.theme_select_hint3, themeSelectFragment.maxPhotoNum, themeSelectFragment.minThemeNum));
                        } else {
                            themeSelectFragment.binding.countView.setText(themeSelectFragment.getString(R.string.theme_select_hint, themeSelectFragment.maxPhotoNum, themeSelectFragment.minThemeNum));
                        }
                    } else if (themeSelectFragment.onlyLora) {
                        themeSelectFragment.binding.countView.setText(themeSelectFragment.getString(R.string.theme_select_hint4, themeSelectFragment.maxPhotoNum, themeSelectFragment.minThemeNum, themeSelectFragment.maxThemeNum));
                    } else {
                        themeSelectFragment.binding.countView.setText(themeSelectFragment.getString(R.string.theme_select_hint2, themeSelectFragment.maxPhotoNum, themeSelectFragment.minThemeNum, themeSelectFragment.maxThemeNum));
                    }
                    // Runs only after the new bounds and the label are in place, so the selection
                    // is re-evaluated against the fresh limits.
                    themeSelectFragment.refreshSelectionState();
                    return;
                }
                return;
            default:
                // Any kind above 4, and any negative kind, is a MineFragment payment result.
                startWechatPay((PayOrderResponse) obj);
                return;
        }
    }
}
