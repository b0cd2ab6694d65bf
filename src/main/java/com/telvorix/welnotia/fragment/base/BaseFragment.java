/*
 * Gives each fragment a ViewBinding and common helpers. onCreateView asks the subclass for a
 * binding, then calls initView with its root, so binding is already set inside initView; it is
 * cleared again in onDestroy. One progress dialog and one permission-explanation dialog are kept
 * per fragment and reused or replaced by the show and cancel methods.
 */
package com.telvorix.welnotia.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.telvorix.welnotia.dialog.PermissionInstructionDialog;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;
    private ProgressDialog mWaiting;
    private PermissionInstructionDialog permissionInstructionDialog;


    protected boolean isFirstLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Must come before initView, since subclasses read binding there.
        binding = getViewBinding(inflater, container);
        View view = binding.getRoot();
        initView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected static void requestPermission(ActivityResultLauncher<String> launcher, String permission) {
        launcher.launch(permission);
    }

    protected static void requestMultiplePermissions(ActivityResultLauncher<String[]> launcher, String[] permissions) {
        launcher.launch(permissions);
    }

    /**
     * True once the host activity is gone, finishing or destroyed, so async callbacks can skip UI
     * work.
     */
    protected boolean shouldCancelAsyncWorker() {
        return getActivity() == null
                || getActivity().isFinishing()
                || getActivity().isDestroyed();
    }


    protected abstract void initView(View rootView);


    protected void hideSoftInput() {
        Activity activity = null;
        try {
            activity = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Acts only when an input method is active and some view has focus, because the
            // focused view's window token is needed to hide it.
            if (inputMethodManager.isActive()
                    && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showPermissionInstructionDialog(Context context, DialogInterface.OnShowListener listener, String permissionDesc) {
        // Dismisses any dialog still showing, so only the newest one is tracked.
        cancelPermissionInstructionDialog();
        permissionInstructionDialog = new PermissionInstructionDialog(context, permissionDesc);
        permissionInstructionDialog.setOnShowListener(listener);
        permissionInstructionDialog.show();
    }

    public void cancelPermissionInstructionDialog() {
        // A dialog that was already dismissed elsewhere keeps its reference until the next show
        // replaces it.
        if (permissionInstructionDialog != null && permissionInstructionDialog.isShowing()) {
            permissionInstructionDialog.dismiss();
            permissionInstructionDialog = null;
        }
    }

    /**
     * Each overload ends up in the three-argument version; the defaults are a null title and a
     * cancelable dialog.
     */
    public void showWaiting(int msgId) {
        showWaiting(getString(msgId));
    }

    public void showWaiting(int titleId, int msgId) {
        showWaiting(getString(titleId), getString(msgId));
    }

    public void showWaiting(String msg) {
        showWaiting(null, msg);
    }

    public void showWaiting(String title, String msg) {
        showWaiting(title, msg, true);
    }

    public void showWaiting(String tile, String msg, boolean cancelable) {
        // Creates an indeterminate dialog on the first call; later calls reuse it, show it again
        // if hidden, and update its title, message and cancelable flag.
        if (mWaiting == null) {
            mWaiting = ProgressDialog.show(getContext(), tile, msg, true, cancelable);
        } else {
            if (!mWaiting.isShowing()) {
                mWaiting.show();
            }
            mWaiting.setTitle(tile);
            mWaiting.setMessage(msg);
            mWaiting.setCancelable(cancelable);
        }
    }

    public void stopWaiting() {
        // Dropping the reference after dismiss makes the next showWaiting build a new dialog.
        if (mWaiting != null && mWaiting.isShowing()) {
            mWaiting.dismiss();
            mWaiting = null;
        }
    }
}
