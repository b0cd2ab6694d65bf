/*
 * Runs a theme-browsing screen with a collapsing header over an auto-scrolling background, three
 * filter tabs (gender, age, category) and a two-column staggered grid of themes loaded page by
 * page. On the first resume it fetches the category list, and that callback fetches theme page 0
 * whether it succeeds or fails. Filter changes, load-more requests and loop-back events of type 3
 * or 4 all go through pageThemeByCondition, which reads the shared selectedGender, selectedAge,
 * selectedCategory and page fields. A sequence counter drops theme responses that a newer request
 * has replaced, and the pending flags let onStart resend what onStop cancelled under the shared
 * TAG. Collect and uncollect actions need a login first, and each reports its result through
 * collectionActionId, which a wrapper callback restores for each request.
 */
package com.telvorix.welnotia.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.adapter.AgeAdapter;
import com.telvorix.welnotia.adapter.GenderAdapter;
import com.telvorix.welnotia.adapter.ThemeCategoryAdapter;
import com.telvorix.welnotia.adapter.ThemesStaggerGridAdapter;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.databinding.FragmentMainPageBinding;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.CollectionAPIManager;
import com.telvorix.welnotia.retrofit.api.CommonAPIManager;
import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXManager;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding, isFirstLoading and shouldCancelAsyncWorker come from BaseFragment; the type argument
 * ties binding to the FragmentMainPageBinding that getViewBinding inflates.
 */
public class MainPageFragment extends BaseFragment<FragmentMainPageBinding> {

    /**
     * Set only when the host is HomeActivity and otherwise left null, so every call site checks it
     * for null first.
     */
    private OnStatusBarChangeListener onStatusBarChangeListener;
    /**
     * The offset listener passes false once the header is fully collapsed and true at any other
     * offset.
     */
    public interface OnStatusBarChangeListener{
        void change(boolean isLight);
    }
    /**
     * Every request this fragment sends carries this tag, so the single cancelRequests call in
     * onStop reaches all of them.
     */
    private final String TAG = getClass().toString();
    private GenderAdapter genderAdapter;
    private AgeAdapter ageAdapter;
    private ThemeCategoryAdapter categoryAdapter;
    private ThemesStaggerGridAdapter themesAdapter;
    /**
     * Page size sent with every theme request.
     */
    private final int SIZE = 10;
    /**
     * Index of the next theme page to request. resetPageTheme sets it back to 0, and it grows only
     * when a page arrives with data, so a failed or cancelled request asks for the same page
     * again.
     */
    private int page = 0;
    /**
     * A null filter is passed to the request as null, and its tab label falls back to the default
     * string resource.
     */
    private Integer selectedGender = null;
    private Integer selectedAge = null;
    private ThemeCategoryVo selectedCategory = null;
    private ScrollHandler scrollHandler;
    /**
     * Direction of the background loop: true scrolls by +2 and false by -2 on each tick.
     */
    private boolean isCarouselScrollDown = true;
    /**
     * Set while a category or theme request has been sent and its callback has not yet run.
     */
    private boolean isCategoryPending = false;
    private boolean isThemePending = false;
    /**
     * Sequence number of the latest theme request. Responses to earlier requests are dropped.
     */
    private int themeRequestSeq = 0;

    @Override
    protected FragmentMainPageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentMainPageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes HomeActivity implements OnStatusBarChangeListener; any other host
        // leaves the listener null.
        if (context instanceof HomeActivity) {
            onStatusBarChangeListener = (OnStatusBarChangeListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLoopBack also receives events while
        // the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends again a request that onStop cancelled before its callback ran.
        if (isCategoryPending) {
            // Only one request is resent, because the category callback loads themes itself;
            // resending both would fetch the same page twice.
            listThemeCategory();
        } else if (isThemePending) {
            pageThemeByCondition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category fetch runs once, or again in onStart if a stop cancelled it. Its callback
        // then loads the first theme page whether it succeeds or fails.
        if (isFirstLoading) {
            // The flag is cleared before the fetch, so later resumes skip it and rely on onStart
            // to recover a cancelled request.
            isFirstLoading = false;
            listThemeCategory();
        }
        // Added on each resume and removed in onStop, so the header restyles only while the
        // fragment is started.
        binding.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        if(scrollHandler==null){
            // Built on the main looper so that handleMessage can touch views; it is created once
            // and dropped in onDestroy.
            scrollHandler = new ScrollHandler(Looper.getMainLooper());
        }

        // Starts the scroll loop. onPause clears its queued tick, so a pause stops the loop and
        // the next resume starts it again.
        scrollHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {

        super.onPause();
        // Removing the queued tick ends the self-rescheduling loop; without this step it would
        // keep scrolling every 30 ms in the background.
        scrollHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onStop() {
        super.onStop();
        // This drops the replies of in-flight requests, which can leave isCategoryPending or
        // isThemePending set for onStart to resend.
        RetrofitService.getInstance().cancelRequests(TAG);
        binding.appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null-checked because the handler exists only once onResume has run.
        if(scrollHandler!=null){
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler = null;
        }
    }

    @Override
    protected void initView(View view) {
        // The top padding is the status bar height plus 8 dp, so the title bar sits below the
        // status bar; the bottom padding is 8 dp.
        binding.titleBarLayout.setPadding(0, CommonUtils.dip2px(8) + CommonUtils.getStatusBarHeight(getActivity()), 0, CommonUtils.dip2px(8));
        binding.titleContentLayout.setPadding(0, CommonUtils.dip2px(196) + CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        // The collapsed header keeps 58 dp plus 44 dp plus the status bar height, which keeps the
        // title bar and filter row visible when collapsed.
        binding.collapsingToolBar.setMinimumHeight(CommonUtils.dip2px(58) + CommonUtils.dip2px(44) + CommonUtils.getStatusBarHeight(getActivity()));
        // The height is element 0 of the metrics times 3575/1024, truncated; an element of 1080
        // gives 3770.5, so 3770.
        binding.bgIv.getLayoutParams().height = (int) (CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0] * 3575 / 1024f);

        binding.genderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        genderAdapter = new GenderAdapter(getActivity(), null);
        binding.genderRv.setAdapter(genderAdapter);
        genderAdapter.setOnGenderSelectCallback(onGenderSelectCallback);

        binding.ageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ageAdapter = new AgeAdapter(getActivity(), null);
        binding.ageRv.setAdapter(ageAdapter);
        ageAdapter.setOnAgeSelectCallback(onAgeSelectCallback);

        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new ThemeCategoryAdapter(getActivity());
        binding.categoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategorySelectCallback(onCategorySelectCallback);

        // Two vertical columns, and items may have different heights.
        binding.themesRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        themesAdapter = new ThemesStaggerGridAdapter(getActivity());
        themesAdapter.setOnThemeCollectionCallback(onThemeCollectionCallback);
        binding.themesRv.setAdapter(themesAdapter);

        binding.themesRv.setOnLoadMoreListener(onLoadMoreListener);
        // Once scrolling stops, the staggered grid recomputes its span assignments and decorations
        // so that gaps left by items of uneven height are rebalanced.
        binding.themesRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                        recyclerView.invalidateItemDecorations();
                    }
                }
            }
        });
        ((SimpleItemAnimator) binding.themesRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Fills the tab labels before any selection, which shows the three default strings.
        updateDisplayOptions();
        binding.genderTv.setOnClickListener(onClickListener);
        binding.ageTv.setOnClickListener(onClickListener);
        binding.categoryTv.setOnClickListener(onClickListener);
        binding.bottomMakeGalleryBtn.setOnClickListener(onClickListener);
        binding.makeGalleryBtn.setOnClickListener(onClickListener);
        binding.toCustomerServiceBtn.setOnClickListener(onClickListener);
        binding.optionsDetailContainer.setOnClickListener(onClickListener);
    }

    /**
     * Rebuilds the three tab labels from the current selections, using a default resource string
     * for each null one.
     */
    private void updateDisplayOptions() {
        if (selectedGender == null) {
            binding.genderTv.setText(R.string.baby_gender);
        } else {
            // A gender of 0 shows the first fixed label, and any other non-null value shows the
            // second.
            if(selectedGender==0){
                binding.genderTv.setText("男孩");
            }else{
                binding.genderTv.setText("女孩");
            }
        }

        if (selectedAge == null) {
            binding.ageTv.setText(R.string.baby_age);
        } else {
            // The age number is followed by a fixed suffix, so an age of 3 shows "3岁".
            binding.ageTv.setText(selectedAge + "岁");
        }

        if (selectedCategory == null) {
            binding.categoryTv.setText(R.string.gallery_theme_category);
        } else {
            binding.categoryTv.setText(selectedCategory.getCategoryName());
        }
    }

    /**
     * Hides the option panel and resets all three tabs to unselected and normal weight, then
     * refreshes the labels so that a new selection shows up.
     */
    private void closeOptionCondition() {
        binding.optionsDetailContainer.setVisibility(View.GONE);
        binding.genderTv.setSelected(false);
        binding.genderTv.setTypeface(Typeface.DEFAULT);
        binding.ageTv.setSelected(false);
        binding.ageTv.setTypeface(Typeface.DEFAULT);
        binding.categoryTv.setSelected(false);
        binding.categoryTv.setTypeface(Typeface.DEFAULT);
        updateDisplayOptions();
    }

    private void listThemeCategory() {
        // The flag is set before sending, so a stop that cancels the request leaves it set for
        // onStart.
        isCategoryPending = true;
        CommonAPIManager.listThemeCategory(TAG, listThemeCategoryCb);
    }

    /**
     * Scrolling to the top and setting page to 0 come before the request, so page 0 clears the
     * list when its response arrives.
     */
    private void resetPageTheme() {
        closeOptionCondition();
        binding.themesRv.scrollToPosition(0);
        page = 0;
        pageThemeByCondition();
    }

    private void pageThemeByCondition() {
        isThemePending = true;
        // Each call takes a new number, and only the response to the latest one is passed on. For
        // example, a load-more request gets seq 1, then a filter change sends seq 2, so when 1
        // returns it no longer matches themeRequestSeq and is ignored.
        final int seq = ++themeRequestSeq;
        // The category is sent as its id, or null when none is selected.
        CommonAPIManager.pageThemeByCondition(selectedCategory == null ? null : selectedCategory.getCategoryId(), selectedGender, selectedAge,
                page, SIZE, TAG, new ResponseCallBack<PageThemeByConditionResponse>() {
                    @Override
                    public void onSuccess(PageThemeByConditionResponse response) {
                        if (seq == themeRequestSeq) pageThemeByConditionCb.onSuccess(response);
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (seq == themeRequestSeq) pageThemeByConditionCb.onError(e);
                    }
                });
    }

    /**
     * Both outcomes go on to load theme page 0, so a failed category fetch still fills the grid
     * without any category filter.
     */
    private final ResponseCallBack<ListThemeCategoryResponse> listThemeCategoryCb = new ResponseCallBack<ListThemeCategoryResponse>() {
        @Override
        public void onSuccess(ListThemeCategoryResponse response) {
            // The flag is cleared before the early return, so a result that arrives after the view
            // is gone does not make onStart send again.
            isCategoryPending = false;
            if(shouldCancelAsyncWorker()) return;
            // The category tab is made visible only when at least one category came back.
            if (response != null && !response.getDataList().isEmpty()) {
                binding.categoryTv.setVisibility(View.VISIBLE);
                categoryAdapter.setData(response.getDataList());
            }
            pageThemeByCondition();
        }

        @Override
        public void onError(CustomException e) {
            isCategoryPending = false;
            if(shouldCancelAsyncWorker()) return;
            pageThemeByCondition();
        }
    };

    /**
     * Handles theme pages that passed the sequence check and updates the grid, the total count and
     * the load-more state.
     */
    private final ResponseCallBack<PageThemeByConditionResponse> pageThemeByConditionCb = new ResponseCallBack<PageThemeByConditionResponse>() {
        @Override
        public void onSuccess(PageThemeByConditionResponse response) {
            isThemePending = false;
            if(shouldCancelAsyncWorker()) return;
            // Ends the loading indicator first, so the list accepts the next load-more trigger.
            binding.themesRv.setLoadMoreComplete();
            // The old list is cleared only when page 0 arrives, so the earlier results stay on
            // screen until the new ones come back.
            if(page==0){
                themesAdapter.clear();
            }
            if (response != null && response.getPage() != null) {
                binding.totalThemeCountTv.setText(getString(R.string.total_theme_count, response.getPage().getTotal()));
                themesAdapter.setData(response.getPage().getDataList());
                // Moves to the next page only after data is shown; for example, page 0 with 10
                // items makes page 1 the next request.
                page++;
                // An empty page turns load-more off, which ends paging without comparing the count
                // against the total.
                binding.themesRv.setCanLoadMore(!response.getPage().getDataList().isEmpty());
            } else {
                binding.themesRv.setCanLoadMore(false);
            }
        }

        @Override
        public void onError(CustomException e) {
            isThemePending = false;
            if(shouldCancelAsyncWorker()) return;
            binding.themesRv.setLoadMoreComplete();
            // After an error load-more stays off and page is unchanged, so a later reset or filter
            // change retries from a known page.
            binding.themesRv.setCanLoadMore(false);
            ToastManager.showToast(getActivity(),e.getMessage());
        }
    };

    /**
     * Each filter callback stores its value, then resetPageTheme closes the panel and reloads from
     * page 0.
     */
    private final GenderAdapter.OnGenderSelectCallback onGenderSelectCallback = (selectedGender) -> {
        this.selectedGender = selectedGender;
        resetPageTheme();
    };

    private final AgeAdapter.OnAgeSelectCallback onAgeSelectCallback = (selectedAge) -> {
        this.selectedAge = selectedAge;
        resetPageTheme();
    };

    private final ThemeCategoryAdapter.OnCategorySelectCallback onCategorySelectCallback = (selectedCategory) -> {
        this.selectedCategory = selectedCategory;
        resetPageTheme();
    };

    private final ThemesStaggerGridAdapter.OnThemeCollectionCallback onThemeCollectionCallback = new ThemesStaggerGridAdapter.OnThemeCollectionCallback() {
        @Override
        public void onCollectionAction(Integer id, boolean isToCollect) {
            // The action runs only after a successful login; the id is stored before collect or
            // cancel reads it.
            LoginActivity.login(getActivity(), (success) -> {
                if (success) {
                    collectionActionId = id;
                    if (isToCollect) {
                        collect();
                    } else {
                        cancel();
                    }
                }
            });
        }
    };

    /**
     * Id of the most recent collect or uncollect action. Before a success callback reads it, it is
     * set back to the id that request was made for.
     */
    private Integer collectionActionId;

    /**
     * Wraps a collection callback so that, on success, collectionActionId is put back to this
     * request's id before cb reads it. For example, collecting 7 and then uncollecting 9 leaves
     * the field at 9, but 7's reply sets it to 7 first. Errors pass through without touching it.
     */
    private ResponseCallBack<BooleanResultResponse> forCollectionId(Integer id, ResponseCallBack<BooleanResultResponse> cb) {
        return new ResponseCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                collectionActionId = id;
                cb.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                cb.onError(e);
            }
        };
    }

    /**
     * Marks the item collected only when the server returns a true result; any other reply leaves
     * the grid as it is.
     */
    private final ResponseCallBack<BooleanResultResponse> collectCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse response) {
            if(shouldCancelAsyncWorker()) return;
            if (response != null && response.isResult()) {
                themesAdapter.setItemCollection(collectionActionId, true);
            }
        }

        @Override
        public void onError(CustomException e) {
            if(shouldCancelAsyncWorker()) return;
            ToastManager.showToast(getActivity(),e.getMessage());
        }
    };

    private void collect() {
        // Reads collectionActionId, which the login callback has just set, so the field must be
        // non-null here.
        CollectionAPIManager.collect(collectionActionId.toString(), TAG, forCollectionId(collectionActionId, collectCb));
    }

    /**
     * Same flow as collectCb, but a true result marks the item uncollected.
     */
    private final ResponseCallBack<BooleanResultResponse> cancelCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse response) {
            if(shouldCancelAsyncWorker()) return;
            if (response != null && response.isResult()) {
                themesAdapter.setItemCollection(collectionActionId, false);
            }
        }

        @Override
        public void onError(CustomException e) {
            if(shouldCancelAsyncWorker()) return;
            ToastManager.showToast(getActivity(),e.getMessage());
        }
    };

    private void cancel() {
        CollectionAPIManager.cancel(collectionActionId.toString(), TAG, forCollectionId(collectionActionId, cancelCb));
    }

    /**
     * Requests the page after the last one loaded, using the current filters.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = () -> {
      pageThemeByCondition();
    };

    /**
     * The three tabs work as exclusive toggles: opening one collapses the header, bolds that tab,
     * shows its list, hides the other two lists and shows the panel. Tapping the open tab again
     * hides the panel.
     */
    private final View.OnClickListener onClickListener = (v) -> {
        int vId = v.getId();
        if (vId == R.id.gender_tv) {
            if (binding.genderTv.isSelected()) {
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                // Collapses the app bar with animation so that the option panel has room below the
                // filter row.
                binding.appBarLayout.setExpanded(false,true);
                binding.genderTv.setSelected(true);
                binding.genderTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.genderRv.setVisibility(View.VISIBLE);
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.ageRv.setVisibility(View.GONE);
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.categoryRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
        } else if (vId == R.id.age_tv) {
            if (binding.ageTv.isSelected()) {
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                binding.appBarLayout.setExpanded(false,true);
                binding.ageTv.setSelected(true);
                binding.ageTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.ageRv.setVisibility(View.VISIBLE);
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.genderRv.setVisibility(View.GONE);
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.categoryRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
        } else if (vId == R.id.category_tv) {
            if (binding.categoryTv.isSelected()) {
                binding.categoryTv.setSelected(false);
                binding.categoryTv.setTypeface(Typeface.DEFAULT);
                binding.optionsDetailContainer.setVisibility(View.GONE);
            } else {
                binding.appBarLayout.setExpanded(false,true);
                binding.categoryTv.setSelected(true);
                binding.categoryTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.categoryRv.setVisibility(View.VISIBLE);
                binding.genderTv.setSelected(false);
                binding.genderTv.setTypeface(Typeface.DEFAULT);
                binding.genderRv.setVisibility(View.GONE);
                binding.ageTv.setSelected(false);
                binding.ageTv.setTypeface(Typeface.DEFAULT);
                binding.ageRv.setVisibility(View.GONE);
                binding.optionsDetailContainer.setVisibility(View.VISIBLE);
            }
        } else if (vId == R.id.make_gallery_btn || vId == R.id.bottom_make_gallery_btn) {
            // Both gallery buttons go through login, and the album screen opens only on success.
            LoginActivity.login(getActivity(), (success) -> {
                if (success) {
                    MakeAlbumActivity.launch(getActivity());
                }
            });
        } else if (vId == R.id.to_customer_service_btn) {
            // Asks WXManager to open a micro app at the given page path.
            WXManager.getInstance(getActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID","page_promotion/index");
        } else if (vId == R.id.options_detail_container) {
            // A tap on the panel backdrop closes it the same way a filter selection does.
            closeOptionCondition();
        }
    };

    /**
     * Restyles the header based on the collapse offset; this runs only while it is registered,
     * between onResume and onStop.
     */
    private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {

        // The header counts as fully collapsed when the offset reaches the total scroll range;
        // with a range of 300, an offset of -300 is collapsed and -299 is not.
        if (Math.abs(verticalOffset) >= binding.appBarLayout.getTotalScrollRange()) {
            if (onStatusBarChangeListener != null) {
                onStatusBarChangeListener.change(false);
            }
            binding.titleIv.setImageResource(R.drawable.pic_title_black);
            binding.titleBarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.C_F8EFEF));
            binding.optionsLayout.setBackgroundResource(R.color.C_F8EFEF);
            // The bottom gallery button shows only while the header is collapsed.
            binding.bottomMakeGalleryBtn.setVisibility(View.VISIBLE);
        } else {
            if (onStatusBarChangeListener != null) {
                onStatusBarChangeListener.change(true);
            }
            binding.titleIv.setImageResource(R.drawable.pic_title_white);
            binding.titleBarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            binding.optionsLayout.setBackgroundResource(R.drawable.shape_top_round_rect_f8efef_bg_corner_12);
            binding.bottomMakeGalleryBtn.setVisibility(View.GONE);
        }

    };

    /**
     * Runs on the main thread, so it may update the adapter directly; events arrive even while the
     * fragment is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent loopBackEvent) {
        switch (loopBackEvent.getEventType()) {
            // Types 3 and 4 reload the list from page 0 with the current filters.
            case 3:
            case 4:
                resetPageTheme();
                break;
            case 5:
                // The event data must be an Integer item id, otherwise the cast throws; types 5
                // and 6 update only that item's collection state.
                Integer collectedId = (Integer) loopBackEvent.getData();
                themesAdapter.setItemCollection(collectedId,true);
                break;
            case 6:
                Integer uncollectedId = (Integer) loopBackEvent.getData();
                themesAdapter.setItemCollection(uncollectedId,false);
                break;
        }
    }

    // Auto-scrolls the background up and down, reversing at either end
    class ScrollHandler extends Handler {

        /**
         * The main looper keeps handleMessage on the UI thread.
         */
        public ScrollHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // At the top the scroll reverses downward, and at the bottom upward; in between the
            // current direction is kept.
            if(!binding.bgSv.canScrollVertically(-1)){
                isCarouselScrollDown = true;
            }else if(!binding.bgSv.canScrollVertically(1)){
                isCarouselScrollDown = false;
            }
            binding.bgSv.scrollBy(0,isCarouselScrollDown?2:-2);
            // Each tick schedules the next one, which moves 2 px every 30 ms until onPause or
            // onDestroy clears the queue.
            sendEmptyMessageDelayed(0,30);

        }
    }
}
