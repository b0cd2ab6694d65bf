/*
 * Shows an album as a swipeable pager of large images with a horizontal strip of thumbnails below
 * it, and keeps the two in step. Arguments supply the album, a tips flag and a personal flag, and
 * from these onCreate decides whether every image may be viewed or only the first three. The
 * detail is fetched in onResume through the personal or the common API, and the result fills both
 * the thumbnail adapter and the pager. Selecting a thumbnail moves the pager, and selecting a page
 * highlights and centres the matching thumbnail. Stopping cancels pending requests under TAG and
 * allows another fetch if none has succeeded yet.
 */
package com.telvorix.welnotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.adapter.AlbumImageThumbnailAdapter;
import com.telvorix.welnotia.database.manager.UserDataManager;
import com.telvorix.welnotia.databinding.FragmentAlbumDetailBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.CommonAPIManager;
import com.telvorix.welnotia.retrofit.api.PersonalAPIManager;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeAlbumDisplayVo;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.utils.WXManager;
import com.telvorix.welnotia.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集浏览
 */
public class AlbumDetailFragment extends BaseFragment<FragmentAlbumDetailBinding> {
    /**
     * Tags every detail request so that onStop can cancel them as a group.
     */
    private final String TAG = getClass().getSimpleName();
    private static final String EXTRA_IS_SHOW_TIPS = "extra_is_show_tips";
    private static final String EXTRA_IS_PERSONAL = "extra_is_personal";
    private static final String EXTRA_ALBUM = "extra_album";
    private boolean isShowTips;
    private boolean isPersonal;
    /**
     * When false, the pager holds at most three images and tapping a later thumbnail does not open
     * it.
     */
    private boolean isCanShowAll;
    private WelnoTiaThemeAlbumDisplayVo album;
    private AlbumImageThumbnailAdapter thumbnailAdapter;
    /**
     * Set on the first successful response, which stops onStop from re-arming the fetch in
     * onResume.
     */
    private boolean isDetailLoaded;


    /**
     * The album travels as a Serializable in the arguments, so onCreate reads back a deserialized
     * copy.
     */
    public static AlbumDetailFragment newInstance(WelnoTiaThemeAlbumDisplayVo album, boolean isShowTips, boolean isPersonal) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ALBUM, album);
        bundle.putBoolean(EXTRA_IS_SHOW_TIPS, isShowTips);
        bundle.putBoolean(EXTRA_IS_PERSONAL, isPersonal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentAlbumDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAlbumDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isPersonal = getArguments().getBoolean(EXTRA_IS_PERSONAL);
            isShowTips = getArguments().getBoolean(EXTRA_IS_SHOW_TIPS);
            album = (WelnoTiaThemeAlbumDisplayVo) getArguments().getSerializable(EXTRA_ALBUM);
        }
        // && binds tighter than ||, so this is !isShowTips || isPersonal || (logged in && auth).
        // For example, tips shown, not personal and logged out gives false, so only three images
        // are viewable.
        isCanShowAll = !isShowTips || isPersonal || UserDataManager.isLogin()
                && UserDataManager.getLastLoginAccount().isAuth();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is fetched on the first resume, and again if a stop came before it loaded,
        // so the pager callback below is registered only once.
        if (isFirstLoading) {
            isFirstLoading = false;

            getAlbumDetail();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both fetch paths pass TAG, so a response still in flight is dropped when the fragment
        // stops.
        RetrofitService.getInstance().cancelRequests(TAG);
        if (!isDetailLoaded) {
            isFirstLoading = true;
        }
    }

    @Override
    protected void initView(View contentView) {
        // The tips text appears only for restricted, non-personal albums, matching the case where
        // isCanShowAll can turn out false.
        binding.tipsTv.setVisibility((isShowTips && !isPersonal) ? View.VISIBLE : View.GONE);
        binding.thumbnailsRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.thumbnailsRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(4)).colorResId(R.color.transparent).build());
        thumbnailAdapter = new AlbumImageThumbnailAdapter(getActivity());
        binding.thumbnailsRv.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setOnImageSelectCallback(onThumbnailSelectCallback);

    }

    private void getAlbumDetail() {
        if (isPersonal) {
            // album comes from the arguments, so a fragment created without them would have no
            // album to read an id from.
            PersonalAPIManager.getAlbumDetail(album.getId(), TAG, getAlbumDetailCb);
        } else {
            CommonAPIManager.getAlbumDetail(album.getId(), TAG, getAlbumDetailCb);
        }

    }

    private final ResponseCallBack<GetAlbumDetailResponse> getAlbumDetailCb = new ResponseCallBack<GetAlbumDetailResponse>() {
        @Override
        public void onSuccess(GetAlbumDetailResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            // Marked even for an empty list, so an empty album is not fetched again after a stop.
            isDetailLoaded = true;
            if (response != null && !response.getDataList().isEmpty()) {
                // The thumbnail strip always receives the full list, so locked images still appear
                // as thumbnails.
                thumbnailAdapter.setData(response.getDataList());
                // The offscreen limit matches the page count, keeping every page alive. For 10
                // restricted images it is min(3, 10) = 3, and for 2 it is 2.
                binding.bigImageVp.setOffscreenPageLimit(isCanShowAll ? response.getDataList().size() : Math.min(3, response.getDataList().size()));
                // The pager gets at most the first three URLs when restricted, but total stays the
                // full count. For 10 images it has 3 pages, each told there are 10.
                binding.bigImageVp.setAdapter(new BigImagePagerAdapter(getActivity(), isCanShowAll ? response.getDataList() :
                        new ArrayList<>(response.getDataList().subList(0, Math.min(3, response.getDataList().size()))),
                        response.getDataList().size()));
                // Registered only after data arrives, and the existing onResume comment explains
                // why this runs once.
                binding.bigImageVp.registerOnPageChangeCallback(onPageChangeCallback);
            }
        }

        @Override
        public void onError(CustomException error) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), error.getMessage());
        }
    };


    private final AlbumImageThumbnailAdapter.OnImageSelectCallback onThumbnailSelectCallback = position -> {
        // Positions 0 to 2 always scroll the pager. A later position scrolls only when every image
        // is allowed; otherwise it launches the WeChat mini program page instead.
        if (isCanShowAll || position < 3) {
            binding.bigImageVp.setCurrentItem(position, true);
        } else {
            WXManager.getInstance(getActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ORIGINAL_ID", "page_promotion/index");
        }
    };

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the thumbnail highlight on the current page and scrolls it to the horizontal
            // centre of the strip.
            thumbnailAdapter.setSelected(position);
            ViewUtils.scrollToPositionWithHorizontalCenter(binding.thumbnailsRv, position, true);
        }
    };


    /**
     * Builds one AlbumImageFragment per URL it was given, which may be fewer than total.
     */
    class BigImagePagerAdapter extends FragmentStateAdapter {
        private List<String> urls;
        private int total;

        public BigImagePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<String> urls, int total) {
            super(fragmentActivity);
            this.urls = urls;
            this.total = total;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page gets its own index, the full image count, the album id, the URL list this
            // adapter holds, and the personal flag.
            return AlbumImageFragment.newInstance(position, total, album.getId(), (ArrayList<String>) urls, isPersonal);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty pager rather than an exception.
            return null == urls ? 0 : urls.size();
        }
    }


}
