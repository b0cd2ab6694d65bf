/*
 * Displays one image in a tappable photo view. The image comes either from the URL in the
 * fragment's arguments or from a URL fetched for an album id and index. newInstance packs the five
 * values into the arguments bundle and onCreate unpacks them. The first onResume either shows the
 * URL or starts the styled-URL request, whose callback passes a non-empty result to showImage.
 * Requests carry TAG so onStop can cancel them, and two flags let a lookup cut off by onStop be
 * sent again on the next resume.
 */
package com.telvorix.welnotia.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.databinding.FragmentImageBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.image.ImageLoader;
import com.telvorix.welnotia.retrofit.api.CommonAPIManager;
import com.telvorix.welnotia.retrofit.api.PersonalAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;

import java.io.File;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {

    /**
     * Built from the runtime class name, so every instance of this class gets the same tag; onStop
     * cancels requests by this key.
     */
    private final String TAG = getClass().getSimpleName();
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_ALBUM_ID = "extra_album_id";
    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_IS_NEED_CONVERT = "extra_is_need_convert";
    private static final String EXTRA_IS_PERSONAL = "extra_is_personal";

    /**
     * The values go in the arguments bundle, not fields, so they survive the fragment being
     * recreated. isNeedConvert chooses between showing url directly and looking up a URL from
     * albumId and index. isPersonal chooses which API manager serves that lookup.
     */
    public static ImageFragment newInstance(String url, Integer albumId,
                                            int index, boolean isNeedConvert, boolean isPersonal) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        // Stored as Serializable so a null albumId stays null instead of being forced to an int.
        bundle.putSerializable(EXTRA_ALBUM_ID, albumId);
        bundle.putInt(EXTRA_INDEX, index);
        bundle.putBoolean(EXTRA_IS_NEED_CONVERT, isNeedConvert);
        bundle.putBoolean(EXTRA_IS_PERSONAL, isPersonal);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Integer albumId;
    private String url;
    private int index;
    private boolean isNeedConvert;
    private boolean isPersonal;
    /**
     * True from the moment a styled-URL request is sent until either of its callbacks runs.
     */
    private boolean isStyleLookupPending;
    /**
     * Set by onStop when it cancels a request that is still pending, and consumed by onResume to
     * send it again.
     */
    private boolean isStyleLookupCancelled;

    @Override
    protected FragmentImageBinding getViewBinding(LayoutInflater inflater,
                                                  ViewGroup viewGroup) {
        return FragmentImageBinding.inflate(inflater, viewGroup, false);
    }

    private OnImageClickListener onImageClickListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BrowseImagesActivity host becomes the tap listener; under any other host the
        // field stays null and taps do nothing.
        if (context instanceof BrowseImagesActivity) {
            onImageClickListener = (OnImageClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(EXTRA_URL);
        albumId = (Integer) getArguments().getSerializable(EXTRA_ALBUM_ID);
        index = getArguments().getInt(EXTRA_INDEX);
        isNeedConvert = getArguments().getBoolean(EXTRA_IS_NEED_CONVERT);
        isPersonal = getArguments().getBoolean(EXTRA_IS_PERSONAL);
    }

    @Override
    protected void initView(View view) {
        binding.photoBiv.setOnPhotoTapListener((t, x, y) -> {
            if (onImageClickListener != null) onImageClickListener.onImageClick();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image is requested only on the first resume; the flag is cleared before loading, so
        // later resumes reload nothing and only re-request a style lookup cancelled in onStop.
        if (isFirstLoading) {
            isFirstLoading = false;
            // Example: with isNeedConvert true and isPersonal false, url is ignored and
            // CommonAPIManager is asked for album albumId at position index.
            if (isNeedConvert) {
                getPhotoUrlWithStyle();
            } else {
                showImage(url);
            }
        } else if (isStyleLookupCancelled) {
            isStyleLookupCancelled = false;
            getPhotoUrlWithStyle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels requests issued under TAG, including the style lookup; a lookup still pending
        // here is reissued on the next resume.
        isStyleLookupCancelled = isStyleLookupPending;
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void showImage(String url) {
        // The loader is chosen by scheme. http and https URLs use the two-argument ImageLoader,
        // while file and content sources load with DiskCacheStrategy.NONE. A null url or any other
        // scheme matches no branch, and nothing is loaded.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            // The target size is the first two values that getScreenDisplayMetrics returns for the
            // activity that ActivityStackManager.peekActivity gives back.
            new ImageLoader(getActivity(), binding.photoBiv).load(
                    url,
                    CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0],
                    CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1],
                    ImageLoader.ImageShape.NORMAL,
                    ImageLoader.ImageFilter.NOPE,
                    ImageLoader.ImageScale.FIT_CENTER,
                    onLoadListener
            );
        } else {
            if (URLUtil.isFileUrl(url)) {
                String path = url.substring(7);//截取file://后面的路径
                File file = new File(path);
                new ImageLoader(getActivity(), binding.photoBiv,
                        DiskCacheStrategy.NONE, false).load(
                        file,
                        CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0],
                        CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1],
                        ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE,
                        ImageLoader.ImageScale.FIT_CENTER,
                        onLoadListener
                );
            } else if (URLUtil.isContentUrl(url)) {
                Uri uri = Uri.parse(url);
                new ImageLoader(getActivity(), binding.photoBiv,
                        DiskCacheStrategy.NONE, false).load(
                        uri,
                        CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0],
                        CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1],
                        ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE,
                        ImageLoader.ImageScale.FIT_CENTER,
                        onLoadListener
                );
            }
        }
    }

    public interface OnImageClickListener {
        void onImageClick();
    }

    private final ResponseCallBack<StringResultResponse> getPhotoUrlCb = new ResponseCallBack<StringResultResponse>() {
        @Override
        public void onSuccess(StringResultResponse t) {
            isStyleLookupPending = false;
            // The pending flag is cleared before the guard, so a reply dropped because
            // shouldCancelAsyncWorker returns true is not later flagged by onStop and sent again.
            if (shouldCancelAsyncWorker()) return;
            // A null response or an empty result leaves the view without an image and shows no
            // message.
            if (t != null && !TextUtils.isEmpty(t.getResult())) showImage(t.getResult());
        }

        @Override
        public void onError(CustomException e) {
            isStyleLookupPending = false;
            if (shouldCancelAsyncWorker()) return;
            // No retry follows, since onResume only resends a lookup that onStop flagged.
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    private void getPhotoUrlWithStyle() {
        // Marked pending before the call, so an onStop that comes before either callback records
        // the lookup for resending.
        isStyleLookupPending = true;
        if (isPersonal) {
            PersonalAPIManager.getPhotoUrlWithStyle(albumId, index, null, TAG, getPhotoUrlCb);
        } else {
            CommonAPIManager.getPhotoUrlWithStyle(albumId, index, null, TAG, getPhotoUrlCb);
        }
    }

    private ImageLoader.OnLoadListener onLoadListener = new ImageLoader.OnLoadListener() {
        @Override
        public void onLoaded() {
            // Runs only on a successful load; onFail changes nothing on screen.
            binding.progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onFail() {
        }
    };
}
