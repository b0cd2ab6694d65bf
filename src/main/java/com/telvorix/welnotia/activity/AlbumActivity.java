package com.telvorix.welnotia.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import base.BaseActivity;
import binding.BindingHolder;
import layout.SimpleBinding;
import app.welnotia.ui.ImagePickerFragment;

public class AlbumActivity extends BaseActivity<SimpleBinding> {
    public int maxCount;
    public ImagePickerFragment albumFragment;
    public boolean nothingPicked = true;
    public final ArrayList albumList = new ArrayList<>();

    public static String getFilePathFromUri(Context context, Uri uri) {
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return null;
        }
        String str = null;
        if (query.moveToFirst()) {
            try {
                str = query.getString(query.getColumnIndex("_data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every path past the null check reaches this close, including the one where the exception
        // was caught.
        query.close();
        if (str != null && !str.startsWith("file://") && str.startsWith("/")) {
            str = "file://" + str;
        }
        return str;
    }

    public static void startAlbum(Context context, ActivityResultLauncher<Intent> launcher, int max) {
        Bundle bundle = new Bundle();
        bundle.putInt("max", max);
        BaseActivity.startForResult(context, AlbumActivity.class, bundle, launcher);
    }

    @Override
    public final BindingHolder createBinding() {
        // The view is inflated with no parent and the root is cast to ConstraintLayout. A missing
        // container frame throws at once, and the message names the resource.
        View view = getLayoutInflater().inflate(2131492892, null, false);
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131296434);
        if (container == null) {
            String resourceName = view.getResources().getResourceName(2131296434);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SimpleBinding((ConstraintLayout) view, 16, container);
    }

    @Override
    public final void finish() {
        // The album list is attached as the result only when nothingPicked is false;
        // otherwise no result is set here.
        if (!this.nothingPicked) {
            Intent intent = getIntent();
            intent.putExtra("extra_album_list", this.albumList);
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Copied into a local so the null check and the forwarded call use the same reference.
        ImagePickerFragment imagePickerFragment = this.albumFragment;
        if (imagePickerFragment != null) {
            imagePickerFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        this.albumFragment = new ImagePickerFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(2131296434, this.albumFragment, null);
        transaction.commit();
        // getExtras() must not be null, so a launch that carries no extras fails here. A bundle
        // without "max" gives 1.
        this.maxCount = getIntent().getExtras().getInt("max", 1);
        Window window = getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-16777216);
    }
}
