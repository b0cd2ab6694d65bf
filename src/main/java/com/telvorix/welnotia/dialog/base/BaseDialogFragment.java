/*
 * Base DialogFragment that asks the subclass for a ViewBinding, stores it in binding and passes
 * its root to init before returning it as the content view. onCreate applies a fixed dialog theme.
 * show adds the fragment with a state-loss-tolerant commit.
 */
package com.telvorix.welnotia.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.telvorix.welnotia.R;

/**
 * DialogFragment base class.
 *
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

    protected T binding;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show run even after the activity state has been saved, at
        // the cost that this add may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.Theme_DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // binding is assigned before init so that subclasses can use it inside init.
        binding = getViewBinding(inflater, container);
        View root = binding.getRoot();
        init(root);
        return root;
    }

    protected abstract void init(View root);

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);
}
