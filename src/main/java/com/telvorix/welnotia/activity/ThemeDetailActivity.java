/*
 * Shows one theme, either a shared theme or a personal one, with its title and a horizontal list
 * of album covers that is filled by a network request. readIntentExtras chooses the mode:
 * isPersonal makes onCreate read personalTheme, and otherwise theme is read, with isFromOrder and
 * isAddToChoose setting the make button's text and state. onCreate fills the header, attaches four
 * clickable views to one dispatcher, and sends the album request through the personal or the
 * general API. The request goes through an ApiCallbackDispatcher to themeCallbackOne and is queued
 * under this instance's tag, which onDestroy cancels.
 */
package com.telvorix.welnotia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPersonalThemeDisplayVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.request.ThemeIdRequest;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.VerticalDividerItemDecoration;

import app.listeners.ThemeDetailCallback;
import app.listeners.ThemeItemListener;

import adapter.CoverListAdapter;

import app.databinding.ThemeDetailBinding;

import app.events.ClickDispatcher;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.CommonUtil;

import base.BaseActivity;

import binding.BindingHolder;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

import androidx.core.content.ContextCompat;

import network.RequestManager;

public class ThemeDetailActivity extends BaseActivity<ThemeDetailBinding> {
    public WelnoTiaThemeDisplayVo theme;
    public WelnoTiaPersonalThemeDisplayVo personalTheme;
    /**
     * When true, onCreate reads only personalTheme, so extra_personal_theme must be present; when
     * false, extra_theme must be present.
     */
    public boolean isPersonal;
    public boolean isFromOrder;
    public boolean isAddToChoose;
    /**
     * Holds the cover list adapter created in onCreate; its listener is itemListener.
     */
    public CoverListAdapter albumAdapter;
    /**
     * Requests are enqueued under this tag and cancelled by it in onDestroy. Each instance has
     * its own tag, made from the class's simple name and the instance's identity hash.
     */
    public final String tag = this.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    /**
     * Copied from theme in readIntentExtras and left null for personal themes; onCreate compares
     * it with Objects.equals, which accepts null.
     */
    public Integer objectType;
    public boolean loaded = false;
    public boolean isLoading;
    public List albums;

    /**
     * themeCallbackOne receives the album-list response sent from onCreate; the other two are
     * built on the same activity with indexes 1 and 2.
     */
    public final ThemeDetailCallback themeCallbackOne = new ThemeDetailCallback(this, 0);
    public final ThemeDetailCallback themeCallbackTwo = new ThemeDetailCallback(this, 1);
    public final ThemeDetailCallback themeCallbackThree = new ThemeDetailCallback(this, 2);
    public final ThemeItemListener itemListener = new ThemeItemListener(this, 0);
    /**
     * A single dispatcher handles the back, collect-mark, make and small-title clicks.
     */
    public final ClickDispatcher clickDispatcher = new ClickDispatcher(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);

        // The status bar is set to immersive, so the root is padded down by the status bar height
        // to make content start below it.
        binding.llRoot.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        binding.rcvCover.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Puts a 12 dp gap, converted to pixels, between neighbouring covers in the horizontal
        // list.
        binding.rcvCover.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(this)
                        .size(CommonUtils.dip2px(12.0F))
                        .colorResId(R.color.theme_divider)
                        .build());
        // The field is assigned and the adapter attached in one step, and the item listener is set
        // on the next line.
        binding.rcvCover.setAdapter(albumAdapter = new CoverListAdapter(this, 1));
        albumAdapter.listener = itemListener;
        // Personal themes show both titles but hide the description, the collect mark and the page
        // row.
        if (isPersonal) {
            binding.tvName.setText(personalTheme.getTitle());
            binding.tvSmallName.setText(personalTheme.getTitle());
            binding.tvDesc.setVisibility(View.GONE);
            binding.imgMarkTheme.setVisibility(View.GONE);
            binding.llPage.setVisibility(View.GONE);
        } else {
            binding.tvName.setText(theme.getTitle());
            binding.tvSmallName.setText(theme.getTitle());
            binding.tvDesc.setText(theme.getDescription());
            // The selected state of the collect mark reflects whether the theme is already
            // collected.
            binding.imgMarkTheme.setSelected(theme.isCollect());
            // From an order, a theme that has already been added shows added_to_order, is disabled
            // and switches to a white bordered background with the main text colour; otherwise it
            // shows add_to_order and stays enabled.
            if (isFromOrder) {
                binding.tvMake.setText(isAddToChoose ? R.string.added_to_order : R.string.add_to_order);
                binding.tvMake.setEnabled(!isAddToChoose);
                if (isAddToChoose) {
                    binding.tvMake.setBackgroundResource(R.drawable.bg_color_white_conner5_border);
                    binding.tvMake.setTextColor(ContextCompat.getColor(this, R.color.theme_text_main));
                }
            } else {
                // objectType equal to 1 picks the first label; null or any other value picks the
                // second.
                binding.tvMake.setText(Objects.equals(1, objectType) ? "我也要制作" : "制作我的宝宝图集");
            }
        }
        // The four listeners are attached in both modes, including the collect mark that is hidden
        // for personal themes.
        binding.imgBack.setOnClickListener(clickDispatcher);
        binding.imgMarkTheme.setOnClickListener(clickDispatcher);
        binding.tvMake.setOnClickListener(clickDispatcher);
        binding.imgSmall.setOnClickListener(clickDispatcher);
        if (isPersonal) {
            // Personal themes query the personal API with dispatcher code 21.
            Call<ListAlbumByThemeResponse> call = CommonUtil.getPersonalApi().listAlbumsByTheme(new ThemeIdRequest(personalTheme.getId()));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(themeCallbackOne, 21), tag);
        } else {
            // Shared themes query the general API with dispatcher code 8; both requests go to
            // themeCallbackOne under the same tag.
            Call<ListAlbumByThemeResponse> call = AppHelper.getApi().listAlbumsByTheme(new ThemeIdRequest(theme.getId()));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(themeCallbackOne, 8), tag);
        }
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        // getSerializable returns null when the extra is missing, so one of the two themes is
        // normally null.
        theme = (WelnoTiaThemeDisplayVo) extras.getSerializable("extra_theme");
        personalTheme = (WelnoTiaPersonalThemeDisplayVo) extras.getSerializable("extra_personal_theme");
        isPersonal = extras.getBoolean("extra_is_personal", false);
        isFromOrder = extras.getBoolean("extra_is_from_order", false);
        isAddToChoose = extras.getBoolean("extra_is_add_to_choose", false);
        if (theme != null) {
            objectType = theme.getObjectType();
        }
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492907, null, false);
        int missingId = 2131296341;
        // Ten required children are looked up in sequence, and missingId records which one failed
        // so the exception can name it.
        RecyclerView rcvCover = (RecyclerView) ViewBindings.findChildViewById(view, 2131296341);
        if (rcvCover != null) {
            missingId = 2131296342;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296342);
            if (pager != null) {
                missingId = 2131296363;
                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, 2131296363);
                if (imgBack != null) {
                    missingId = 2131296374;
                    LinearLayout llPage = (LinearLayout) ViewBindings.findChildViewById(view, 2131296374);
                    if (llPage != null) {
                        missingId = 2131296418;
                        RelativeLayout imgMarkTheme = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296418);
                        if (imgMarkTheme != null) {
                            missingId = 2131296472;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, 2131296472);
                            if (tvDesc != null) {
                                missingId = 2131296984;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, 2131296984);
                                if (tvName != null) {
                                    missingId = 2131296997;
                                    TextView tvSmallName = (TextView) ViewBindings.findChildViewById(view, 2131296997);
                                    if (tvSmallName != null) {
                                        missingId = 2131296998;
                                        TextView imgSmall = (TextView) ViewBindings.findChildViewById(view, 2131296998);
                                        if (imgSmall != null) {
                                            missingId = 2131297000;
                                            TextView tvMake = (TextView) ViewBindings.findChildViewById(view, 2131297000);
                                            if (tvMake != null) {
                                                // The root is cast to LinearLayout, and all ten
                                                // views are passed in the same order in which they
                                                // were looked up.
                                                return new ThemeDetailBinding((LinearLayout) view, rcvCover, pager,
                                                        imgBack, llPage, imgMarkTheme, tvDesc, tvName, tvSmallName,
                                                        imgSmall, tvMake);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cancels every request still pending under this screen's tag once the activity is
        // destroyed.
        RequestManager.getInstance().cancel(tag);
        // The cancellation comes before super.onDestroy so it runs while the tag is still tied to
        // a live screen.
        super.onDestroy();
    }
}
