package app.welnotia.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.utils.ViewUtils;

import java.io.File;

import retrofit2.Call;

import uk.co.senab.photoview.PhotoView;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.CommonUtil;
import app.databinding.BrowseImagesBinding;
import binding.BindingHolder;
import cache.CacheStrategies;
import imageloader.CacheMode;
import imageloader.ImageRequest;
import imageloader.ImageScale;
import imageloader.Priority;
import listeners.ActionTrigger;
import request.RequestManager;
import v4.BaseFragment;

/**
 * One browsed photo. When conversion is needed, a sized URL is fetched before anything is shown.
 */
public class PhotoFragment extends BaseFragment<BrowseImagesBinding> {

    public final String logTag = this.getClass().getSimpleName();
    public static final int ZERO_VALUE = 0;
    public String photoUrl;
    public Integer albumId;
    public int photoIndex;
    public boolean needConvert;
    public boolean isPersonal;

    public BrowseHost hostListener;

    /**
     * Overwritten in w() with !needConvert.
     */
    public boolean showStyled = true;

    /**
     * Callback of the photo URL request
     */
    public final PhotoLoadCallback styledCallback = new PhotoLoadCallback(this);

    /**
     * Callback of the image loading
     */
    public final PhotoLoadCallback originalCallback = new PhotoLoadCallback(this);

    @Override
    public final void E() {
        C = true;
        // Load the photo only on the first resume
        if (isFirstLoad) {
            // Cleared first so later resumes never reload.
            isFirstLoad = false;
            if (needConvert) {
                // Fetches a sized URL; styledCallback then displays it.
                requestPhotoUrl(false);
            } else {
                displayImage(photoUrl);
            }

        }
    }

    @Override
    public final void H() {
        C = true;
        RequestManager.getInstance().cancel(logTag);
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492953, container, false);
        // Same scheme as the other bindings: missingId names the view that was not found.
        int missingId = 2131296773;
        PhotoView photoView = (PhotoView) com.bumptech.glide.c_2.u(view, 2131296773);
        if (photoView != null) {
            missingId = 2131296796;
            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.u(view, 2131296796);
            if (progressBar != null) {
                missingId = 2131296853;
                TextView textAction = (TextView) com.bumptech.glide.c_2.u(view, 2131296853);
                if (textAction != null) {
                    missingId = 2131296908;
                    TextView textConvert = (TextView) com.bumptech.glide.c_2.u(view, 2131296908);
                    if (textConvert != null) {
                        return new BrowseImagesBinding((ConstraintLayout) view, photoView, progressBar,
                                textAction, textConvert);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        binding.photoView.setOnViewTapListener(new ActionTrigger(14, this));
        binding.textConvert.setOnClickListener(new BrowseClickListener(this, 0));
        binding.textAction.setOnClickListener(new BrowseClickListener(this, 1));
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // f is read here without a null check, so it must be set before w() runs.
        photoUrl = f.getString("extra_url");
        albumId = (Integer) f.getSerializable("extra_album_id");
        photoIndex = f.getInt("extra_index");
        needConvert = f.getBoolean("extra_is_need_convert", false);
        isPersonal = f.getBoolean("extra_is_personal");
        // With conversion needed this starts false, and the first requestPhotoUrl(false) keeps it
        // false.
        showStyled = !needConvert;
    }

    /**
     * Requests the photo URL; no size is sent when {@code isOriginal} is set.
     */
    public final void requestPhotoUrl(boolean isOriginal) {
        // Set before the request so showLoadingState sees the flag for the image this request
        // yields.
        showStyled = isOriginal;
        // Only showLoadingState re-enables it; an error or an empty result leaves it disabled.
        binding.textConvert.setEnabled(false);
        if (isPersonal) {
            Call<StringResultResponse> call =
                    CommonUtil.getPersonalApi().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(
                            albumId,
                            photoIndex,
                            isOriginal ? null : (ViewUtils.parseImageRatio(photoUrl) > 1F
                                    ? "W500H750" : "W750H500")
                    ));
            // The two branches differ only in API client and dispatcher code. Both report to
            // styledCallback.
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(
                    styledCallback,
                    23
            ), logTag);
        } else {
            Call<StringResultResponse> call =
                    AppHelper.getApi().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(
                            albumId,
                            photoIndex,
                            isOriginal ? null : (ViewUtils.parseImageRatio(photoUrl) > 1F
                                    ? "W500H750" : "W750H500")
                    ));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(
                    styledCallback,
                    10
            ), logTag);
        }

    }


    /**
     * Only http, https, file and content URLs load; any other value, null included, is ignored.
     */
    public final void displayImage(String url) {
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            // Remote URLs use the REMOTE cache strategy, while files and content URIs use LOCAL.
            // All three report to originalCallback.
            new ImageRequest(this.f(), binding.photoView, null, CacheStrategies.REMOTE)
                    .loadUrl(url, androidx.activity.f_2.s()[0], androidx.activity.f_2.s()[1],
                            Priority.NORMAL, CacheMode.NOPE, ImageScale.FIT_CENTER,
                            originalCallback);
        } else if (URLUtil.isFileUrl(url)) {
            // Strip the "file://" prefix
            String filePath = url.substring(7);
            File file = new File(filePath);
            new ImageRequest(this.f(), binding.photoView, null, CacheStrategies.LOCAL)
                    .loadFile(file, androidx.activity.f_2.s()[0], androidx.activity.f_2.s()[1],
                            Priority.NORMAL, CacheMode.NOPE, ImageScale.FIT_CENTER,
                            originalCallback);
        } else if (URLUtil.isContentUrl(url)) {
            Uri uri = Uri.parse(url);
            new ImageRequest(this.f(), binding.photoView, null, CacheStrategies.LOCAL)
                    .loadUri(uri, androidx.activity.f_2.s()[0], androidx.activity.f_2.s()[1], Priority.NORMAL, CacheMode.NOPE, ImageScale.FIT_CENTER,
                            originalCallback);
        }

    }


    @Override
    public final void v(Context context) {
        super.v(context);
        // A host that is not a BrowseHost leaves hostListener null.
        if (context instanceof BrowseHost) {
            hostListener = (BrowseHost) context;
        }
    }


}
