package app.common;

import android.view.View;

import binding.BindingHolder;

/**
 * Views of the verification web dialog (layout 0x7f0c004b): the root and its web view. kind tells
 * which screen built the holder.
 */
public final class VerifyWebBinding implements BindingHolder {
    public final View root;
    public final int kind;
    public final View webView;

    public VerifyWebBinding(View root, int kind, View webView) {
        this.root = root;
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
