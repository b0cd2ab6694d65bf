/*
 * Lets the user choose themes for an album order, either from pages fetched under gender, age and
 * category filters or from all of their collected themes in select-all mode. setupViews wires the
 * three filter panels, the two-column theme grid and the buttons, then asks for the voucher counts
 * or shows the count hint, the category list and the first theme page. Page answers reach one of
 * two callbacks through a dispatcher; the callback appends to themeAdapter.items, and pageIndex
 * with filterGeneration keeps paging in order and drops answers for a filter no longer chosen.
 * selectedGoods and themeAdapter.selectedIds are kept side by side, and refreshSelectionState
 * mirrors their count on the pick and save buttons.
 */
package app.welnotia.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.request.PageCollectThemeRequest;
import com.telvorix.welnotia.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.request.VoucherIdsRequest;
import com.telvorix.welnotia.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.CommonUtil;
import app.api.ViewHelper;
import app.databinding.ThemeSelectBinding;
import app.events.ClickDispatcher;
import app.listeners.ResponseHandler;
import app.ui.PhotoRangeDialog;
import base.BaseActivity;
import base.BaseFragment;
import binding.BindingHolder;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;
import retrofit2.Call;
import welnotia.adapter.AgeFilterAdapter;
import welnotia.adapter.FilterAdapter;
import welnotia.adapter.OnCategorySelected;
import welnotia.adapter.OnCountSelected;
import welnotia.adapter.ThemeAdapter;
import welnotia.adapter.ThemeSelectListener;

/**
 * MakeAlbum page 1: themes to add to the order, filtered by gender, age and category, or all of
 * the user's collected themes ("select all"). The count must stay within the package's (or the
 * vouchers') min and max theme counts; save (ClickDispatcher case 25) hands the goods items to
 * MakeAlbumActivity.submitOrder, with the address form first when none is on file.
 */
public class ThemeSelectFragment extends BaseFragment<ThemeSelectBinding> implements ThemeDataCallback, ThemeListener {
    /**
     * Every request enqueued here carries this tag, so onDestroyView can cancel them all with one
     * call.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Value 1 selects the adult path (adult age range, adult gender labels, the adult page API);
     * any other value, null included, takes the other path, since every check is Objects.equals(1,
     * objectType).
     */
    public Integer objectType;
    /**
     * Only used as an argument of the count hint strings.
     */
    public int maxPhotoNum;
    /**
     * Read with getInt, so a missing argument becomes 0; with both bounds at 0, save is enabled
     * only while nothing is chosen.
     */
    public int minThemeNum;
    public int maxThemeNum;
    public boolean isVoucher;
    /**
     * Read with getIntegerArrayList, so it is null when the argument is missing, and is passed on
     * as is to VoucherIdsRequest.
     */
    public ArrayList<Integer> voucherIds;
    /**
     * Picks the hint3 and hint4 variants of the count hint instead of hint and hint2.
     */
    public boolean onlyLora;

    // 0为男孩，其他为女孩; a null filter means no filter.
    public Integer gender;
    public Integer age;
    public ThemeCategoryVo selectedCategory;
    /**
     * Chooses which request loadThemes sends and which page callback accepts an answer; each
     * callback returns early when the mode does not match, so an answer for the other mode is
     * dropped.
     */
    public boolean isSelectAll;
    /**
     * Zero-based index of the next page to ask for; both page callbacks treat 0 as the first page
     * and increment it after each answer, and onFilterChanged puts it back to 0.
     */
    public int pageIndex = 0;
    /** Moves on at each filter change; a page answer for an earlier filter is dropped. */
    private int filterGeneration;
    /** The chosen themes as goods items; the activity receives this list itself on save. */
    public final ArrayList selectedGoods = new ArrayList();

    /**
     * Holds the listed items and selectedIds, the ids of the themes also held in selectedGoods.
     */
    public ThemeAdapter themeAdapter;
    public FilterAdapter genderAdapter;
    public AgeFilterAdapter ageAdapter;
    public FilterAdapter categoryAdapter;
    /** The chosen-themes dialog, built on the first pick_btn click. */
    public PhotoRangeDialog loadingDialog;
    /**
     * This fragment seen as the ThemeListener that the chosen-themes dialog reports removals to.
     */
    public final ThemeListener confirmListener = this;
    /** The host activity (MakeAlbumActivity). */
    public PackageSelectListener activityCallback;
    /**
     * Built with case 25 and this fragment; the tabs, result panel, select-all button, pick button
     * and, after its count check, the save button all share it.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(25, this);

    // Views of the page that ThemeSelectBinding does not hold.
    public LoadMoreRecycleView themeList;
    public TextView pickButton;
    public TextView saveButton;

    /** A theme opened from the list and added there comes back as RESULT_OK with "theme". */
    public final ActivityResultLauncher detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The theme is used only for RESULT_OK with data while the fragment is still valid;
        // onAddTheme then also ignores a null extra or a theme already chosen.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && !isFragmentInvalid()) {
            onAddTheme((WelnoTiaThemeDisplayVo) result.getData().getSerializableExtra("theme"));
        }
    });

    /**
     * Receives personal/pageCollectTheme (dispatcher index 24) in select-all mode: every collected
     * theme is listed and chosen.
     */
    public final ResultCallback themeNumCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            PageCollectThemeResponse response = (PageCollectThemeResponse) result;
            if (isFragmentInvalid() || !isSelectAll) {
                return;
            }
            themeList.setLoadMoreComplete();
            // A null response counts as an empty page: nothing is added, paging stops and, on the
            // first page, the none row appears.
            List<WelnoTiaThemeDisplayVo> themes = response == null ? new ArrayList<>() : response.getDataList();
            // Each theme on the page is listed, marked chosen and added to selectedGoods, so
            // select-all chooses every collected theme of objectType.
            for (WelnoTiaThemeDisplayVo theme : themes) {
                themeAdapter.items.add(theme);
                themeAdapter.selectedIds.add(theme.getId());
                selectedGoods.add(toGoodsItem(theme));
            }
            themeAdapter.notifyDataSetChanged();
            // Decided on every page: pageIndex 0 with no themes shows the row, while pageIndex 2
            // with no themes, or any page with themes, hides it.
            binding.noneRow.setVisibility(pageIndex == 0 && themes.isEmpty() ? View.VISIBLE : View.GONE);
            pageIndex++;
            // Paging goes on until a page comes back empty.
            themeList.setCanLoadMore(!themes.isEmpty());
            // The pick count and save state follow the themes just chosen.
            refreshSelectionState();
        }

        @Override
        public void onError(ApiException exception) {
            onPageError(exception);
        }
    };

    /**
     * Receives the theme pages of the filters (dispatcher index 7, or 17 for adult themes).
     */
    public final ResultCallback themePageCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            PageThemeByConditionResponse response = (PageThemeByConditionResponse) result;
            if (isFragmentInvalid() || isSelectAll) {
                return;
            }
            themeList.setLoadMoreComplete();
            // A null response or a null page is treated as an empty page.
            List<WelnoTiaThemeDisplayVo> themes = response == null || response.getPage() == null ? new ArrayList<>() : response.getPage().getDataList();
            // onFilterChanged does not clear the adapter, so the old results stay on screen until
            // the first page of the new filter replaces them here.
            if (pageIndex == 0) {
                themeAdapter.items.clear();
            }
            themeAdapter.items.addAll(themes);
            themeAdapter.notifyDataSetChanged();
            if (pageIndex == 0) {
                // The empty hint is only decided on the first page, so an empty later page leaves
                // it hidden.
                binding.hintText.setVisibility(themes.isEmpty() ? View.VISIBLE : View.GONE);
            }
            pageIndex++;
            themeList.setCanLoadMore(!themes.isEmpty());
        }

        @Override
        public void onError(ApiException exception) {
            onPageError(exception);
        }
    };

    /** Receives the category list (dispatcher index 6). */
    public final ResultCallback categoryCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            ListThemeCategoryResponse response = (ListThemeCategoryResponse) result;
            if (!isFragmentInvalid() && response != null) {
                // The whole category list is replaced by the answer; a null answer keeps the
                // current one.
                categoryAdapter.items = response.getDataList();
                categoryAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activityCallback stays null when the host does not implement PackageSelectListener.
        if (context instanceof PackageSelectListener) {
            activityCallback = (PackageSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments.
        Bundle args = requireArguments();
        // getSerializable keeps a missing value as null, which means no filter for gender and age,
        // where getInt would give 0, the boy gender.
        objectType = (Integer) args.getSerializable("extra_object_type");
        maxPhotoNum = args.getInt("extra_max_photo_num");
        minThemeNum = args.getInt("extra_min_theme_num");
        maxThemeNum = args.getInt("extra_max_theme_num");
        isVoucher = args.getBoolean("extra_is_voucher");
        voucherIds = args.getIntegerArrayList("extra_voucher_ids");
        gender = (Integer) args.getSerializable("extra_default_gender");
        age = (Integer) args.getSerializable("extra_default_age");
        onlyLora = args.getBoolean("extra_is_only_lora");
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.theme_select_fragment, group, false);
        // require throws a NullPointerException naming the first missing resource.
        themeList = require(view, R.id.theme_list);
        pickButton = require(view, R.id.pick_btn);
        saveButton = require(view, R.id.save);
        return new ThemeSelectBinding((LinearLayout) view, require(view, R.id.tab_left), require(view, R.id.tab_middle),
                require(view, R.id.tab_right), require(view, R.id.gender_list), require(view, R.id.age_list),
                require(view, R.id.category_list), require(view, R.id.tab_result), require(view, R.id.hint_text),
                require(view, R.id.count_view), require(view, R.id.count_row), require(view, R.id.pick_row),
                require(view, R.id.none_row), require(view, R.id.selectAll));
    }

    /** The view with this id, or the usual missing-view error. */
    public static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void setupViews(View view) {
        RecyclerView genderList = (RecyclerView) binding.panelOne;
        genderList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The gender adapter starts from the gender read from the arguments.
        genderAdapter = new FilterAdapter(requireActivity(), gender);
        genderAdapter.listener = (OnCategorySelected) value -> {
            gender = value;
            // Each filter pick goes through onFilterChanged, which updates the labels, closes the
            // panels and restarts the list.
            onFilterChanged();
        };
        genderList.setAdapter(genderAdapter);
        RecyclerView ageList = (RecyclerView) binding.panelTwo;
        ageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adult themes list ages 18 to 45, baby themes 1 to 10.
        ageAdapter = new AgeFilterAdapter(requireActivity(), Objects.equals(1, objectType), age);
        ageAdapter.listener = (OnCountSelected) value -> {
            age = value;
            onFilterChanged();
        };
        ageList.setAdapter(ageAdapter);
        RecyclerView categoryList = (RecyclerView) binding.panelThree;
        categoryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        categoryAdapter = new FilterAdapter(requireActivity());
        categoryAdapter.listener = (ThemeSelectListener) value -> {
            selectedCategory = value;
            onFilterChanged();
        };
        categoryList.setAdapter(categoryAdapter);

        // Two staggered columns, the same grid as the favourites list.
        themeList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        themeAdapter = new ThemeAdapter(requireActivity());
        themeAdapter.listener = this;
        themeList.setAdapter(themeAdapter);
        // Load-more asks for the page at the current pageIndex in the current mode.
        themeList.setOnLoadMoreListener(this::loadThemes);

        binding.tabOne.setOnClickListener(clickListener);
        binding.tabTwo.setOnClickListener(clickListener);
        binding.tabThree.setOnClickListener(clickListener);
        binding.resultPanel.setOnClickListener(clickListener);
        binding.selectAllButton.setOnClickListener(clickListener);
        pickButton.setOnClickListener(clickListener);
        // Too few or too many themes are refused with the count hint before case 25 sees the click.
        saveButton.setOnClickListener(v -> {
            // With min 3 and max 5, six chosen themes show the count hint as a toast, while four
            // pass the click on to the dispatcher.
            if (selectedGoods.size() < minThemeNum || selectedGoods.size() > maxThemeNum) {
                ToastManager.showToast(requireActivity(), binding.countView.getText().toString());
            } else {
                clickListener.onClick(v);
            }
        });

        // The tab labels start from the default filters from the arguments, with every panel
        // closed.
        refreshFilterLabels();
        resetFilterStyles();
        // Vouchers carry their own theme counts; ResponseHandler kind 4 shows them when they arrive.
        if (isVoucher) {
            Call<GetThemeNumByVoucherIdsResponse> call = AppHelper.getApi().getThemeNumByVoucherIds(new VoucherIdsRequest(voucherIds));
            RequestManager.getInstance().enqueue(call, new ResponseHandler(this, 4), logTag);
        } else {
            showCountHint();
        }
        // The category list is asked for in every mode.
        Call<ListThemeCategoryResponse> call = AppHelper.getApi().listThemeCategory(new VoidRequest());
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(categoryCallback, 6), logTag);
        // pageIndex is still 0 here, so this asks for the first page.
        loadThemes();
        // Nothing is chosen yet, so save starts enabled only when minThemeNum is 0.
        refreshSelectionState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are dropped with the view, as their callbacks update views.
        RequestManager.getInstance().cancel(logTag);
    }

    /** The same hint ResponseHandler kind 4 shows for vouchers. */
    public final void showCountHint() {
        // With min and max both 3 the single-count hint shows maxPhotoNum and 3; with min 2 and
        // max 5 the range hint shows maxPhotoNum, 2 and 5.
        if (minThemeNum == maxThemeNum) {
            binding.countView.setText(getString(onlyLora ? R.string.theme_select_hint3 : R.string.theme_select_hint, maxPhotoNum, minThemeNum));
        } else {
            binding.countView.setText(getString(onlyLora ? R.string.theme_select_hint4 : R.string.theme_select_hint2, maxPhotoNum, minThemeNum, maxThemeNum));
        }
    }

    /** The next page: all collected themes in select-all mode, the filtered themes otherwise. */
    public final void loadThemes() {
        if (isSelectAll) {
            // The same request as case 25's select-all click.
            Call<PageCollectThemeResponse> call = CommonUtil.getPersonalApi().pageCollectTheme(new PageCollectThemeRequest(pageIndex, 10, objectType));
            // Not wrapped by forCurrentFilter, so the isSelectAll check in themeNumCallback is the
            // only guard on this answer.
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(themeNumCallback, 24), logTag);
            return;
        }
        // A null category id asks for every category.
        Integer categoryId = selectedCategory == null ? null : Integer.valueOf(selectedCategory.getCategoryId());
        // Adult themes come from the Lora API through dispatcher 17; other themes go through
        // AppHelper, both with the generation-checked callback.
        if (Objects.equals(1, objectType)) {
            Call<PageThemeByConditionResponse> call = ViewHelper.getLoraApi().pageAdultThemeByCondition(
                    new PageThemeByConditionRequest(categoryId, gender, age, pageIndex, 10));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(forCurrentFilter(), 17), logTag);
        } else {
            AppHelper.requestThemePage(categoryId, gender, age, pageIndex, logTag, forCurrentFilter());
        }
    }

    public final void onPageError(ApiException exception) {
        if (isFragmentInvalid()) {
            return;
        }
        themeList.setLoadMoreComplete();
        // Paging stays off after an error until a later successful page turns it back on.
        themeList.setCanLoadMore(false);
        ToastManager.showToast(requireActivity(), exception.getMessage());
    }

    /** A filter was picked: labels and panels follow, and the filtered list starts again. */
    public final void onFilterChanged() {
        refreshFilterLabels();
        resetFilterStyles();
        // In select-all mode only the labels and panels change; the list and pageIndex stay as
        // they are.
        if (!isSelectAll) {
            // Bumping the generation drops pending answers for the old filter, and pageIndex 0
            // makes the next answer replace the items.
            filterGeneration++;
            pageIndex = 0;
            themeList.scrollToPosition(0);
            loadThemes();
        }
    }

    /** Passes a page answer on to themePageCallback only while the filter it was asked for holds. */
    private ResultCallback forCurrentFilter() {
        // Captured when the request is made and compared with the current value when the answer
        // arrives.
        final int generation = filterGeneration;
        return new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (generation == filterGeneration) {
                    themePageCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (generation == filterGeneration) {
                    themePageCallback.onError(exception);
                }
            }
        };
    }

    public final void refreshFilterLabels() {
        boolean adult = Objects.equals(1, objectType);
        // Gender 0 shows the boy label, any other value the girl label, each in its adult form
        // when objectType is 1.
        if (gender == null) {
            binding.tabOne.setText(R.string.menu_gender);
        } else if (gender == 0) {
            binding.tabOne.setText(adult ? "男" : "男孩");
        } else {
            binding.tabOne.setText(adult ? "女" : "女孩");
        }
        // An age of 5 shows as "5岁"; null shows the plain age menu text.
        binding.tabTwo.setText(age == null ? getString(R.string.menu_age) : age + "岁");
        if (selectedCategory == null) {
            binding.tabThree.setText(R.string.menu_select_category);
        } else {
            binding.tabThree.setText(selectedCategory.getCategoryName());
        }
    }

    /** Closes the filter panels and unmarks the three tabs. */
    public final void resetFilterStyles() {
        // Each tab is unselected and set back to the default typeface.
        binding.tabOne.setSelected(false);
        binding.tabOne.setTypeface(Typeface.DEFAULT);
        binding.tabTwo.setSelected(false);
        binding.tabTwo.setTypeface(Typeface.DEFAULT);
        binding.tabThree.setSelected(false);
        binding.tabThree.setTypeface(Typeface.DEFAULT);
        binding.panelOne.setVisibility(View.GONE);
        binding.panelTwo.setVisibility(View.GONE);
        binding.panelThree.setVisibility(View.GONE);
        binding.resultPanel.setVisibility(View.GONE);
    }

    /** Shows how many themes are chosen; save is enabled only within the min and max counts. */
    public final void refreshSelectionState() {
        // With min 2 and max 4, one chosen theme disables save and three enable it.
        pickButton.setText(getString(R.string.theme_total_count, selectedGoods.size()));
        saveButton.setEnabled(selectedGoods.size() >= minThemeNum && selectedGoods.size() <= maxThemeNum);
    }

    public static WelnoTiaOrderGoodsItem toGoodsItem(WelnoTiaThemeDisplayVo theme) {
        // Only the id, title and description are carried into the goods item.
        return new WelnoTiaOrderGoodsItem(theme.getId(), theme.getTitle(), theme.getDescription());
    }

    /** The chosen-themes dialog took this theme out (it already left selectedGoods). */
    @Override
    public void onThemeRemoved(WelnoTiaOrderGoodsItem item) {
        // Only the adapter mark and the count are updated here, as the dialog has already changed
        // selectedGoods.
        themeAdapter.selectedIds.remove(item.getThemeId());
        themeAdapter.notifyDataSetChanged();
        refreshSelectionState();
    }

    /** Adds the theme unless it is already chosen; one more than the max is refused with the hint. */
    @Override
    public void onAddTheme(WelnoTiaThemeDisplayVo theme) {
        // An already chosen theme is ignored, so each id appears at most once through this path.
        if (theme == null || themeAdapter.selectedIds.contains(theme.getId())) {
            return;
        }
        // With max 5 and five themes chosen, a sixth is refused and the count hint is shown as a
        // toast.
        if (selectedGoods.size() >= maxThemeNum) {
            ToastManager.showToast(requireActivity(), binding.countView.getText().toString());
            return;
        }
        // selectedGoods and selectedIds grow together so the grid marks and the saved list agree.
        selectedGoods.add(toGoodsItem(theme));
        themeAdapter.selectedIds.add(theme.getId());
        themeAdapter.notifyDataSetChanged();
        refreshSelectionState();
    }

    /** A card opens the theme's detail page in order mode, which can add it. */
    @Override
    public void onThemeClick(WelnoTiaThemeDisplayVo theme, boolean added) {
        Bundle bundle = new Bundle();
        // The detail page gets the theme, order mode and the adapter's added flag; an add there
        // comes back through detailLauncher.
        bundle.putSerializable("extra_theme", theme);
        bundle.putBoolean("extra_is_from_order", true);
        bundle.putBoolean("extra_is_add_to_choose", added);
        BaseActivity.startForResult(requireActivity(), ThemeDetailActivity.class, bundle, detailLauncher);
    }
}
