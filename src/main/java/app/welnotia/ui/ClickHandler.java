/*
 * Routes clicks from four kinds of fragment through one listener. The mode decides which type
 * target is cast to: 0 a MineFragment, 1 a PhotoPickFragment, 2 a CarrierInfoFragment, and any
 * other value a UserAgreementFragment. Each branch then switches on the clicked view's id and
 * works directly on that fragment's fields and view binding, so a target of the wrong type fails
 * the cast with ClassCastException on the first click. Tab taps switch the order and refund pages,
 * the photo branch toggles the picked set on the host detail activity, and both agreement branches
 * stop their submit action until the agreed flag is set.
 */
package app.welnotia.ui;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.PickPhotoDetailActivity;
import com.telvorix.welnotia.activity.SettingActivity;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;

import java.util.ArrayList;

import listeners.DetailPagerAdapter;
import ui.PhotoPickHost;
import base.BaseActivity;
import app.auth.AppConfig;
import app.auth.LoginManager;
import app.auth.SdkConnector;
import app.ui.VerifyWebFragment;
import app.auth.AuthTokenManager;
import app.auth2.DeviceInfoProvider;
import base.BaseFragment;
import app.api.ApiCallbackDispatcher;
import app.api.ViewHelper;
import network.RequestManager;

import retrofit2.Call;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to choose both the branch and the type that
     * target must have.
     */
    public final int mode;
    /**
     * Fragment whose state and binding the handlers read and change; it is cast again on each
     * click.
     */
    public final BaseFragment target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment baseFragment = this.target;
        switch (this.mode) {
            case 0: {
                MineFragment mineClass = (MineFragment) baseFragment;
                int id = view.getId();
                // A tap on the tab already shown does nothing; otherwise refreshing is stopped,
                // currentTab is stored before updateTabs runs, and the pager jumps without
                // animation.
                if (id == R.id.tab_order && mineClass.currentTab != 0) {
                    mineClass.binding.refreshLayout.setRefreshing(false);
                    mineClass.currentTab = 0;
                    mineClass.updateTabs();
                    mineClass.binding.viewPager.setCurrentItem(0, false);
                    return;
                } else if (id == R.id.tab_refund && mineClass.currentTab != 1) {
                    mineClass.binding.refreshLayout.setRefreshing(false);
                    mineClass.currentTab = 1;
                    mineClass.updateTabs();
                    mineClass.binding.viewPager.setCurrentItem(1, false);
                    return;
                } else if (id == 2131296631) {
                    // A second tap while the page is on its way would append that page twice.
                    if (mineClass.loadingMore) {
                        return;
                    }
                    // Set before the request is queued and not cleared anywhere in this method, so
                    // further taps stay ignored until something else resets it.
                    mineClass.loadingMore = true;
                    int pageIndex = mineClass.pageIndex;
                    // The stored pageIndex is read as it stands; it is not advanced here.
                    Call<OrderListResponse> orderList = ViewHelper.getLoraApi().getOrderList(pageIndex, 3, false);
                    // The response goes to firstTabListener wrapped with dispatcher code 13, and
                    // the request is tagged with the fragment's logTag.
                    RequestManager.getInstance().enqueue(orderList, new ApiCallbackDispatcher(mineClass.firstTabListener, 13), mineClass.logTag);
                    return;
                } else if (id == R.id.refund_ratio) {
                    // Refund ratio passes an OrderResultListener bound to this fragment with mode
                    // 2; balance uses mode 3, and wallet passes null instead.
                    FragmentActivity activity2 = mineClass.getActivity();
                    OrderResultListener ordersClass2 = new OrderResultListener(mineClass, 2);
                    LoginActivity.launchIfNeeded(activity2, ordersClass2);
                    return;
                } else if (id == R.id.my_balance) {
                    FragmentActivity activity3 = mineClass.getActivity();
                    OrderResultListener ordersClass3 = new OrderResultListener(mineClass, 3);
                    LoginActivity.launchIfNeeded(activity3, ordersClass3);
                    return;
                } else if (id == R.id.my_wallet) {
                    FragmentActivity activity5 = mineClass.getActivity();
                    LoginActivity.launchIfNeeded(activity5, null);
                    return;
                } else if (id == R.id.setting) {
                    FragmentActivity activity4 = mineClass.getActivity();
                    // Settings opens directly, with no launchIfNeeded step.
                    BaseActivity.startActivity(activity4, SettingActivity.class, null);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                PhotoPickFragment baseImagePickerFragment = (PhotoPickFragment) baseFragment;
                // The new picked state is the inverse of the fragment's selected flag, and the
                // photo is added to or removed from the host's pickedPhotos to match.
                if (view.getId() == R.id.btn_cancel) {
                    PhotoPickHost photoPickListener = baseImagePickerFragment.listener;
                    if (photoPickListener != null) {
                        PickPhotoBean photo = baseImagePickerFragment.photoBean;
                        boolean select = !baseImagePickerFragment.selected;
                        // The listener must be the PickPhotoDetailActivity host; another
                        // implementation fails this cast.
                        PickPhotoDetailActivity photoDetailActivity = (PickPhotoDetailActivity) photoPickListener;
                        if (select) {
                            photoDetailActivity.pickedPhotos.add(photo);
                        } else {
                            photoDetailActivity.pickedPhotos.remove(photo);
                        }
                        DetailPagerAdapter adapter = photoDetailActivity.pagerAdapter;
                        ArrayList ids = adapter.ids;
                        // Skipped when ids is empty, since there is no last id to count on from.
                        if (ids.size() != 0) {
                            // Give every page a fresh id so the adapter rebuilds its pages.
                            long firstId = ((Long) ids.get(ids.size() - 1)).longValue() + 1;
                            // Example: ids [5, 6, 7] with three items become [8, 9, 10]. The start
                            // is computed before clear, because clearing first would empty the
                            // list it reads.
                            ids.clear();
                            for (long position = 0; position < adapter.getItemCount(); position++) {
                                ids.add(Long.valueOf(position + firstId));
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // After every toggle, whether it added or removed, the pager moves one
                        // page forward with animation.
                        photoDetailActivity.binding.pager.setCurrentItem(photoDetailActivity.binding.pager.getCurrentItem() + 1, true);
                        return;
                    }
                    return;
                } else if (view.getId() == R.id.btn_confirm) {
                    return;
                } else {
                    if (view.getId() == R.id.btn_download) {
                        // The confirm button is disabled, the image is reloaded from the photo's
                        // URL, and DownloadProgressListener is then attached to receive the
                        // loader's callbacks.
                        baseImagePickerFragment.binding.confirmButton.setEnabled(false);
                        baseImagePickerFragment.binding.photoView.showImage(Uri.parse(baseImagePickerFragment.photoBean.getPhotoUrl()));
                        baseImagePickerFragment.binding.photoView.setImageLoaderCallback(new DownloadProgressListener(baseImagePickerFragment));
                        return;
                    }
                    return;
                }
            }
            case 2: {
                CarrierInfoFragment carrierClass = (CarrierInfoFragment) baseFragment;
                int id = view.getId();
                if (id == R.id.agreement_box_parent) {
                    // Toggles agreement and mirrors it on the checkbox image. Ticking hides the
                    // warning image, while unticking leaves the warning as it was.
                    carrierClass.agreed = !carrierClass.agreed;
                    carrierClass.binding.agreementLayout.imageView.setSelected(carrierClass.agreed);
                    if (carrierClass.agreed) {
                        carrierClass.binding.imageView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                } else if (id == R.id.other_login_way) {
                    LoginFragmentListener loginHostCallback = carrierClass.hostListener;
                    if (loginHostCallback != null) {
                        ((LoginActivity) loginHostCallback).showVerifyCodeFragment();
                        return;
                    }
                    return;
                } else if (id != R.id.submit_button) {
                    return;
                } else {
                    // Without agreement the warning image is shown and no token request starts.
                    if (!carrierClass.agreed) {
                        carrierClass.binding.imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    LoginManager.getInstance();
                    LoginTokenCallback loginTokenListener = new LoginTokenCallback(carrierClass);
                    SdkConnector connector = SdkConnector.getInstance();
                    try {
                        String key = AppConfig.key;
                        // The token listener is queued on the connector's callbacks only when
                        // device info is enabled for its context; otherwise the tap ends here.
                        if (DeviceInfoProvider.isDeviceInfoEnabled(connector.context)) {
                            connector.callbacks.add(loginTokenListener);
                            // Starts token retrieval with the current wall-clock time and two
                            // uptime readings.
                            AuthTokenManager.getInstance().startGetToken(System.currentTimeMillis(), SystemClock.uptimeMillis(), SystemClock.uptimeMillis());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        String key = AppConfig.key;
                        return;
                    }
                }
            }
            default: {
                UserAgreementFragment baseUserAgreementFragment = (UserAgreementFragment) baseFragment;
                int id = view.getId();
                if (id == R.id.agreement_box_parent) {
                    baseUserAgreementFragment.agreed = !baseUserAgreementFragment.agreed;
                    ((ImageView) baseUserAgreementFragment.binding.holder.tertiary).setSelected(baseUserAgreementFragment.agreed);
                    if (baseUserAgreementFragment.agreed) {
                        baseUserAgreementFragment.binding.imageView.setVisibility(View.INVISIBLE);
                    }
                    return;
                } else if (id != R.id.send_verify_code) {
                    return;
                } else {
                    FragmentActivity activity = null;
                    try {
                        // A failure from getActivity is printed and leaves activity null, which
                        // skips hiding the keyboard but not the steps after it.
                        activity = baseUserAgreementFragment.getActivity();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Hide the soft keyboard before continuing.
                    if (activity != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                        // The keyboard is hidden only when the manager is active and some view
                        // holds focus, because the window token comes from that focused view.
                        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                        }
                    }
                    // The keyboard is hidden even when agreement is missing; only after that is
                    // the warning shown and the flow stopped.
                    if (!baseUserAgreementFragment.agreed) {
                        baseUserAgreementFragment.binding.imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The typed input is saved to pendingText before the verification dialog
                    // opens.
                    baseUserAgreementFragment.pendingText = baseUserAgreementFragment.binding.input.getText().toString();
                    VerifyWebFragment dialogClass2 = new VerifyWebFragment();
                    dialogClass2.resultListener = new LoginResultCallback(baseUserAgreementFragment);
                    // Shown through the child fragment manager under the tag
                    // SMSVerificationDialog, so the dialog belongs to this fragment.
                    dialogClass2.show(baseUserAgreementFragment.getChildFragmentManager(), "SMSVerificationDialog");
                    return;
                }
            }
        }
    }

    /**
     * Nothing here checks that mode matches the target's type; a mismatch shows up only on the
     * first click.
     */
    public ClickHandler(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.target = baseFragment;
    }
}
