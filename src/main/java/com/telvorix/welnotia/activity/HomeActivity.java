/*
 * Hosts three tab pages in a ViewPager2 with swiping turned off, so the page changes only through
 * tab clicks or setCurrentItem. currentTab is the shared state. The page callback sets it and
 * calls updateTabs, which selects and bolds the matching label, moves the pager and chooses the
 * status-bar style. onResume applies that state again. A second back press within 2 s finishes the
 * activity, and finish closes the app's activities through BaseApplication with no transition.
 */
package com.telvorix.welnotia.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.utils.ToastManager;

import base.BaseActivity;
import binding.BindingHolder;
import app.events.ClickDispatcher;
import app.databinding.ViewPagerBinding;
import app.listeners.ThemeFragmentAdapter;
import ui.HomeListener;
import ui.TabSelectListener;

public class HomeActivity extends BaseActivity<ViewPagerBinding> implements HomeListener, TabSelectListener {
    public int currentTab = 0;
    /**
     * Time of the last back press that showed the toast; the starting value 0 means no press yet.
     */
    public long lastBackPressTime = 0L;
    public boolean lightStatusBar = false;
    /**
     * Status-bar styles that updateTabs uses for tabs 1 and 0; they start as false and are not
     * assigned anywhere else in this class.
     */
    public boolean tab1LightStatus = false;
    public boolean tab0LightStatus = false;

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the tab strip in step with the page shown.
            currentTab = position;
            updateTabs();
        }
    };
    /**
     * One ClickDispatcher built with 5 handles all three tab panels.
     */
    public final ClickDispatcher tabClickListener = new ClickDispatcher(5, this);

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void finish() {
        super.finish();
        // A value of 0 for both animations turns off the exit transition before
        // finishAllActivities runs.
        overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE);
        BaseApplication.finishAllActivities();
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // The same ID-tracking check as the other screens. The LinearLayout is only checked for
        // presence and is not stored.
        int id = 2131296332;
        RelativeLayout firstPanel = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296332);
        if (firstPanel != null) {
            id = 2131296333;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296333);
            if (titleView != null) {
                id = 2131296373;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296373) != null) {
                    id = 2131296401;
                    RelativeLayout secondPanel = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296401);
                    if (secondPanel != null) {
                        id = 2131296402;
                        TextView countView = (TextView) ViewBindings.findChildViewById(view, 2131296402);
                        if (countView != null) {
                            id = 2131296431;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296431);
                            if (pager != null) {
                                id = 2131296704;
                                RelativeLayout thirdPanel = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296704);
                                if (thirdPanel != null) {
                                    id = 2131296705;
                                    TextView footerView = (TextView) ViewBindings.findChildViewById(view, 2131296705);
                                    if (footerView != null) {
                                        return new ViewPagerBinding((RelativeLayout) view, firstPanel, titleView,
                                                secondPanel, countView, pager, thirdPanel, footerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(DEFAULT_VALUE, DEFAULT_VALUE);
        // With swiping off, pages change only when code calls setCurrentItem.
        binding.pager.setUserInputEnabled(false);
        // A limit of 2 on each side keeps all three pages alive from any position.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(new ThemeFragmentAdapter(this, 0));
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        binding.secondPanel.setOnClickListener(tabClickListener);
        binding.firstPanel.setOnClickListener(tabClickListener);
        binding.thirdPanel.setOnClickListener(tabClickListener);
    }

    public final void updateTabs() {
        // Labels map to tabs as follows: titleView is tab 0, countView is tab 1 and footerView is
        // tab 2.
        binding.countView.setSelected(currentTab == 1);
        binding.countView.setTypeface(currentTab == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.titleView.setSelected(currentTab == 0);
        binding.titleView.setTypeface(currentTab == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.footerView.setSelected(currentTab == 2);
        binding.footerView.setTypeface(currentTab == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // If the pager already shows currentTab, as it does when called from the page callback,
        // nothing moves.
        binding.pager.setCurrentItem(currentTab, false);
        // Tab 2 always uses a light status bar, and tabs 1 and 0 use their stored flags. Any other
        // value keeps the previous lightStatusBar.
        if (currentTab == 2) {
            lightStatusBar = true;
        } else {
            if (currentTab == 1) {
                lightStatusBar = tab1LightStatus;
            } else if (currentTab == 0) {
                lightStatusBar = tab0LightStatus;
            }
        }
        setLightStatusBar(lightStatusBar);
    }

    /** Called by the tab pages when their app bar collapses or expands. */
    public final void updateStatusBar(boolean light) {
        // lightStatusBar is left unchanged, so the next updateTabs applies the stored per-tab
        // style again.
        setLightStatusBar(light);
    }

    @Override
    public final void onBackPressed() {
        // For example, a press at 10,000 ms shows the toast, and a press at 11,500 ms (a 1,500 ms
        // gap) finishes. A press at 12,500 ms would instead show the toast again and start a new
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            lastBackPressTime = System.currentTimeMillis();
            ToastManager.showToast(this, 2131820898);
        } else {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applies the tab selection and status-bar style again every time the screen resumes.
        updateTabs();
    }
}
