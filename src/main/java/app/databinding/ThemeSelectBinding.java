/*
 * Holds final references to the fourteen views of one inflated layout, LinearLayout root included,
 * so screens reach them through fields instead of lookups. Nothing here reads or changes the
 * views; getRoot returns the root for the BindingHolder contract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class ThemeSelectBinding implements BindingHolder {
    public final LinearLayout root;

    public final TextView tabOne;

    public final TextView tabTwo;

    public final TextView tabThree;

    public final View panelOne;

    public final View panelTwo;

    public final View panelThree;

    public final View resultPanel;

    public final TextView hintText;

    public final TextView countView;

    public final View countRow;

    public final View pickRow;

    public final View noneRow;

    public final TextView selectAllButton;

    /**
     * Arguments are positional and many share a type, TextView or View, so swapping two of them
     * still compiles; callers must pass them in exactly the field order shown above.
     */
    public ThemeSelectBinding(LinearLayout root, TextView tabOne, TextView tabTwo, TextView tabThree, View panelOne, View panelTwo, View panelThree, View resultPanel, TextView hintText, TextView countView, View countRow, View pickRow, View noneRow, TextView selectAllButton) {
        this.root = root;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.resultPanel = resultPanel;
        this.hintText = hintText;
        this.countView = countView;
        this.countRow = countRow;
        this.pickRow = pickRow;
        this.noneRow = noneRow;
        this.selectAllButton = selectAllButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
