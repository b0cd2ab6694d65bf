/*
 * Shows a collapsing header with gender, age and category filter menus above a two-column
 * staggered grid of themes loaded page by page. createBinding inflates and checks each view by id,
 * and setupViews wires the adapters, spacing and one shared click listener. Response and click
 * handlers are small objects built around this fragment and told apart by an integer. Requests
 * carry the class-wide tag so onStop() can cancel them together. EventBus stays registered from
 * onCreate() to onDestroy(), and loop-back events reload the grid or change an item's collect
 * state.
 */
package app.welnotia.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import welnotia.adapter.AgeFilterAdapter;
import welnotia.adapter.FilterAdapter;
import welnotia.adapter.ThemeListAdapter;
import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import base.BaseFragment;
import binding.BindingHolder;
import app.events.ClickDispatcher;
import app.databinding.ScrollPageBinding;
import event.LoopBackEvent;
import app.listeners.CountdownScrollHandler;
import network.RequestManager;
import ui.HomeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ThemeFilterFragment extends BaseFragment<ScrollPageBinding> {
    /**
     * Class.toString() gives "class " plus the full class name, so every instance shares this tag;
     * it labels the category and theme page requests and is what onStop() cancels.
     */
    public final String tag = getClass().toString();

    public static final int initialPage = 0;
    /**
     * Page index sent with each theme request; refresh() resets it to 0, and onStop() compares it
     * with initialPage to decide whether the next resume resends the category request.
     */
    public int pageNumber = initialPage;

    /**
     * 0为男孩，其他为女孩
     */
    public Integer genderFilter = null;
    /**
     * Null means no age filter; it is passed as it stands to the theme request, and the label then
     * shows the menu string instead of a number.
     */
    public Integer ageFilter = null;
    /**
     * Null sends a null category id; otherwise its getCategoryId() is boxed into the request and
     * its name shown on the category label.
     */
    public ThemeCategoryVo selectedCategory = null;
    public CountdownScrollHandler loadHandler;
    public Integer pendingId;
    public FilterAdapter maleAdapter;
    public FilterAdapter categoryAdapter;
    public AgeFilterAdapter femaleAdapter;
    public ThemeListAdapter photoGridAdapter;
    public HomeListener homeListener;
    public boolean hasMore = true;

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflated without attaching to group, and each id below is a child view looked up only
        // under this inflated root.
        View view = inflater.inflate(2131492946, group, false);
        int id = 2131296336;
        // id always holds the id of the lookup in progress, so breaking out of this block reaches
        // the exception below naming exactly the view that was missing.
        missingId:
        {
            RecyclerView femaleList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (femaleList == null) {
                break missingId;
            }
            id = 2131296338;
            TextView ageLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (ageLabel == null) {
                break missingId;
            }
            id = 2131296350;
            AppBarLayout scrollContainer = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = 2131296368;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }
            id = 2131296369;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131296375;
            TextView genderIcon = (TextView) ViewBindings.findChildViewById(view, id);
            if (genderIcon == null) {
                break missingId;
            }
            id = 2131296385;
            RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (categoryList == null) {
                break missingId;
            }
            id = 2131296386;
            TextView categoryLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (categoryLabel == null) {
                break missingId;
            }
            id = 2131296417;
            CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = 2131296565;
            RecyclerView maleList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (maleList == null) {
                break missingId;
            }
            id = 2131296566;
            TextView genderLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (genderLabel == null) {
                break missingId;
            }
            id = 2131296640;
            TextView ageIcon = (TextView) ViewBindings.findChildViewById(view, id);
            if (ageIcon == null) {
                break missingId;
            }
            id = 2131296725;
            LinearLayout resultPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (resultPanel == null) {
                break missingId;
            }
            id = 2131296726;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131296912;
            // This view is checked for presence but not kept or passed to the binding.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296986;
            LoadMoreRecycleView photoGrid = (LoadMoreRecycleView) ViewBindings.findChildViewById(view, id);
            if (photoGrid == null) {
                break missingId;
            }
            id = 2131296992;
            RelativeLayout headerSpacer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (headerSpacer == null) {
                break missingId;
            }
            id = 2131296993;
            RelativeLayout heroSpacer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (heroSpacer == null) {
                break missingId;
            }
            id = 2131296995;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131296998;
            TextView categoryIcon = (TextView) ViewBindings.findChildViewById(view, id);
            if (categoryIcon == null) {
                break missingId;
            }
            id = 2131297010;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root is cast to FrameLayout, so the
            // layout's top view must be one.
            return new ScrollPageBinding((FrameLayout) view, femaleList, ageLabel, scrollContainer, coverImage,
                    scrollView, genderIcon, categoryList, categoryLabel, toolbar, maleList, genderLabel, ageIcon,
                    resultPanel, frameLayout, photoGrid, headerSpacer, heroSpacer, imageView, categoryIcon, textView);
        }
        // getResourceName turns the missing id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(View view) {
        // Top padding is 8 dp plus the status bar height, so header content sits below the status
        // bar; bottom padding stays 8 dp.
        binding.headerSpacer.setPadding(0, CommonUtils.dip2px(8) + CommonUtils.getStatusBarHeight(requireActivity()), 0, CommonUtils.dip2px(8));
        binding.heroSpacer.setPadding(0, CommonUtils.dip2px(196) + CommonUtils.getStatusBarHeight(requireActivity()), 0, 0);
        // Minimum height is status bar plus 58 dp plus 42 dp, i.e. 100 dp above the status bar, so
        // the collapsed toolbar does not shrink below that.
        binding.toolbar.setMinimumHeight(CommonUtils.getStatusBarHeight(requireActivity()) + CommonUtils.dip2px(58) + CommonUtils.dip2px(42));
        // Height scales the first value from getScreenDisplayMetrics by 3575/1024; the product is
        // an int before the float division, e.g. 1080 gives 3861000 / 1024f ≈ 3770.5, truncated to
        // 3770 px.
        binding.coverImage.getLayoutParams().height = (int) (CommonUtils.getScreenDisplayMetrics(requireActivity())[0] * 3575 / 1024f);
        binding.maleList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        maleAdapter = new FilterAdapter(requireActivity(), null);
        binding.maleList.setAdapter(maleAdapter);
        maleAdapter.listener = maleItemClick;
        binding.femaleList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        femaleAdapter = new AgeFilterAdapter(requireActivity(), false, null);
        binding.femaleList.setAdapter(femaleAdapter);
        femaleAdapter.listener = femaleItemClick;
        binding.categoryList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new FilterAdapter(requireActivity());
        binding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.listener = categoryItemClick;
        // Two vertical columns whose cells may differ in height.
        binding.photoGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        photoGridAdapter = new ThemeListAdapter(requireActivity());
        // The grid adapter's collectListener is onPhotoLoaded, the callback built with index 4.
        photoGridAdapter.collectListener = onPhotoLoaded;
        binding.photoGrid.setAdapter(photoGridAdapter);
        // The grid's load-more hook goes to onLoadMore, the adapter built with index 3.
        binding.photoGrid.setOnLoadMoreListener(onLoadMore);
        binding.photoGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest the staggered grid reassigns its spans and redraws decorations, so gaps
                // left by cells that changed height close up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
        ((SimpleItemAnimator) binding.photoGrid.getItemAnimator()).setSupportsChangeAnimations(false);
        // Fills the three menu labels from the current filter fields, which start null, so the
        // first display shows the menu strings.
        updateFilterLabels();
        // All seven views share one ClickDispatcher, which receives the clicked view and must tell
        // them apart itself.
        binding.genderLabel.setOnClickListener(clickListener);
        binding.ageLabel.setOnClickListener(clickListener);
        binding.categoryLabel.setOnClickListener(clickListener);
        binding.genderIcon.setOnClickListener(clickListener);
        binding.ageIcon.setOnClickListener(clickListener);
        binding.categoryIcon.setOnClickListener(clickListener);
        binding.resultPanel.setOnClickListener(clickListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The category request is sent on the first resume while firstResume is set, and again
        // after a stop that came before the first page; other resumes skip it.
        if (firstResume) {
            firstResume = false;
            // The reply is routed through an ApiCallbackDispatcher to onMaleLoaded, and the call
            // carries tag so onStop() can cancel it if the fragment stops first.
            Call<ListThemeCategoryResponse> call = AppHelper.getApi().listThemeCategory(new VoidRequest());
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(onMaleLoaded, 6), tag);
        }
        // Added on every resume and removed in onStop(), so the listener is attached at most once at a
        // time.
        binding.scrollContainer.addOnOffsetChangedListener(scrollListener);
        // The handler is created lazily and reused across resumes until onDestroy() clears it.
        if (loadHandler == null) {
            loadHandler = new CountdownScrollHandler(this, Looper.getMainLooper(), 2);
        }
        loadHandler.sendEmptyMessage(0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Expects onResume() to have run first, since loadHandler is only created there.
        loadHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the requests sent with tag, which both the category call in onResume() and the
        // page calls in loadThemes() use.
        RequestManager.getInstance().cancel(tag);
        firstResume = pageNumber == initialPage;
        binding.scrollContainer.removeOnOffsetChangedListener(scrollListener);
    }

    /**
     * These handler fields are set at construction, before onCreate() and setupViews(), so they
     * exist whenever adapters or requests reference them; the integer chooses each one's role, 0
     * to 4 here.
     */
    public final ThemeResponseCallback onMaleLoaded = new ThemeResponseCallback(this, 0);

    public final ThemeResponseCallback onFemaleLoaded = new ThemeResponseCallback(this, 2);

    public final ThemeResponseCallback onResultLoaded = new ThemeResponseCallback(this, 3);

    public final ThemeResponseCallback onCategoryLoaded = new ThemeResponseCallback(this, 1);

    public final ThemeResponseCallback onPhotoLoaded = new ThemeResponseCallback(this, 4);

    /**
     * Resets only menu styling and the panel; genderFilter, ageFilter and selectedCategory keep
     * their values, so the reload asks for page 0 with the same filters. pageNumber must be reset
     * before loadThemes() reads it.
     */
    public final void refresh() {
        resetFilterStyles();
        binding.photoGrid.scrollToPosition(0);
        pageNumber = initialPage;
        loadThemes();
    }

    /**
     * 重置过滤选项
     */
    public final void resetFilterStyles() {
        // Hiding resultPanel and clearing selection and typeface returns all three menus to their
        // unselected look; the labels are then rewritten from the current filters.
        binding.resultPanel.setVisibility(View.GONE);
        binding.genderLabel.setSelected(false);
        binding.genderLabel.setTypeface(Typeface.DEFAULT);
        binding.ageLabel.setSelected(false);
        binding.ageLabel.setTypeface(Typeface.DEFAULT);
        binding.categoryLabel.setSelected(false);
        binding.categoryLabel.setTypeface(Typeface.DEFAULT);
        updateFilterLabels();
    }

    public final void loadThemes() {
        // Category id is null when no category is chosen; gender, age and page go as they are, and
        // the reply goes to onCategoryLoaded.
        AppHelper.requestThemePage(selectedCategory == null ? null : Integer.valueOf(selectedCategory.getCategoryId()), genderFilter, ageFilter, pageNumber, tag, onCategoryLoaded);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // homeListener stays null unless attached to HomeActivity, which must also implement
        // HomeListener or the cast throws.
        if (context instanceof HomeActivity) {
            homeListener = (HomeListener) context;
        }
    }

    public final FragmentCallbackAdapter onLoadMore = new FragmentCallbackAdapter(this, 3);

    public final ClickDispatcher clickListener = new ClickDispatcher(23, this);

    public final FragmentCallbackAdapter maleItemClick = new FragmentCallbackAdapter(this, 0);
    public final FragmentCallbackAdapter femaleItemClick = new FragmentCallbackAdapter(this, 1);
    public final FragmentCallbackAdapter categoryItemClick = new FragmentCallbackAdapter(this, 2);

    public final void updateFilterLabels() {
        // Gender 0 shows "男孩" and any other non-null value "女孩"; e.g. ageFilter 3 shows "3岁", and
        // a null field falls back to its menu string.
        if (genderFilter == null) {
            binding.genderLabel.setText(R.string.menu_gender);
        } else {
            if (genderFilter == 0) {
                binding.genderLabel.setText("男孩");
            } else {
                binding.genderLabel.setText("女孩");
            }
        }
        if (ageFilter == null) {
            binding.ageLabel.setText(R.string.menu_age);
        } else {
            binding.ageLabel.setText(ageFilter + "岁");
        }
        if (selectedCategory == null) {
            binding.categoryLabel.setText(R.string.menu_select_category);
        } else {
            binding.categoryLabel.setText(selectedCategory.getCategoryName());
        }
    }

    /**
     * onResume() adds and onStop() removes this same instance, which removal needs in order to
     * match.
     */
    public final OffsetChangedListener scrollListener = new OffsetChangedListener(this, 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with unregister in onDestroy(); EventBus throws if the same subscriber registers twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling the handler after clearing its messages makes the next onResume() build a new one.

        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
            loadHandler = null;
        }
    }

    /**
     * 回传事件处理
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so views and adapters can be
        // touched directly. Types 3 and 4 reload from page 0; any type not listed is ignored.
        switch (event.type) {
            case 3, 4 ->
                    refresh();
            // payload must be an Integer for types 5 and 6; it goes to updateCollect with true for
            // 5 and false for 6.
            case 5 ->
                    photoGridAdapter.updateCollect((Integer) event.payload, true);
            case 6 -> {
                photoGridAdapter.updateCollect((Integer) event.payload, false);
            }
        }
    }
}
