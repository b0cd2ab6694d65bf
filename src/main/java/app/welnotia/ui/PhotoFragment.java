/*
 * Displays one album photo in a zoomable view. The image comes either straight from photoUrl or,
 * when needConvert is set, from a URL fetched for a sized or original version. onCreate reads the
 * arguments and starts with the sized version whenever conversion is needed. onResume then either
 * requests the URL, which styledCallback stores and shows, or calls displayImage directly.
 * displayImage passes the URL to a loader chosen by its scheme, originalCallback updates the
 * progress bar and buttons, and onStop cancels requests under logTag and re-arms onResume until
 * the convert button has been enabled.
 */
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
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;

import java.io.File;

import retrofit2.Call;

import uk.co.senab.photoview.PhotoView;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.CommonUtil;
import app.databinding.BrowseImagesBinding;
import binding.BindingHolder;
import imageconfig.ImageDefaults;
import imageloader.CacheMode;
import imageloader.ImageLoader;
import imageloader.ScaleType;
import imageloader.LoadPriority;
import app.actions.ActionTrigger;
import network.RequestManager;
import base.BaseFragment;
import ui.BrowseHost;


public class PhotoFragment extends BaseFragment<BrowseImagesBinding> {

    /**
     * Shared by every instance of this class, so onStop also cancels requests tagged by other live
     * photo pages.
     */
    public final String logTag = this.getClass().getSimpleName();
    public static final int ZERO_VALUE = 0;
    public String photoUrl;
    /**
     * Boxed because it arrives through getSerializable. It stays null when the argument is missing
     * and is passed on as it is in the URL request.
     */
    public Integer albumId;
    public int photoIndex;
    /**
     * When true, the image URL is requested first and PhotoLoadCallback manages the convert
     * button; otherwise it shows the action button.
     */
    public boolean needConvert;
    public boolean isPersonal;

    public BrowseHost hostListener;

    /**
     * Overwritten in onCreate() with !needConvert.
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
    public final void onResume() {
        super.onResume();
        // Load the photo on the first resume, and again after onStop() cancelled the URL request
        if (firstResume) {
            // Cleared first so later resumes reload only after such a stop.
            firstResume = false;
            if (needConvert) {
                // Fetches a URL of the last requested kind; styledCallback then displays it.
                requestPhotoUrl(showStyled);
            } else {
                // Without conversion, photoUrl is shown directly and no request is made.
                displayImage(photoUrl);
            }

        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Nothing in PhotoLoadCallback re-enables the convert button on a cancel, so the check
        // below re-arms the load.
        RequestManager.getInstance().cancel(logTag);
        // The convert button stays disabled until a URL request succeeds.
        firstResume = needConvert && !binding.textConvert.isEnabled();
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        // missingId always holds the id being looked up, so the exception names the first required
        // child that is absent.
        View view = inflater.inflate(2131492953, container, false);
        int missingId = 2131296773;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, 2131296773);
        if (photoView != null) {
            missingId = 2131296796;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296796);
            if (progressBar != null) {
                missingId = 2131296853;
                TextView textAction = (TextView) ViewBindings.findChildViewById(view, 2131296853);
                if (textAction != null) {
                    missingId = 2131296908;
                    TextView textConvert = (TextView) ViewBindings.findChildViewById(view, 2131296908);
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
    public final void setupViews(View view) {
        binding.photoView.setOnViewTapListener(new ActionTrigger(14, this));
        // Both buttons use the same listener class, told apart by its second argument.
        binding.textConvert.setOnClickListener(new BrowseClickListener(this, 0));
        binding.textAction.setOnClickListener(new BrowseClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here without a null check, so they must be set before onCreate() runs.
        photoUrl = getArguments().getString("extra_url");
        albumId = (Integer) getArguments().getSerializable("extra_album_id");
        photoIndex = getArguments().getInt("extra_index");
        needConvert = getArguments().getBoolean("extra_is_need_convert", false);
        isPersonal = getArguments().getBoolean("extra_is_personal");
        showStyled = !needConvert;
    }

    /**
     * Requests the photo URL; no size is sent when {@code isOriginal} is set.
     */
    public final void requestPhotoUrl(boolean isOriginal) {
        // Stored before the request, so showLoadingState knows which version is on screen and a
        // resume after a cancel asks for the same kind again.
        showStyled = isOriginal;
        // Only showLoadingState re-enables this, after a sized image loads. After an original
        // loads it stays disabled and hidden, which also makes onStop re-arm the load.
        binding.textConvert.setEnabled(false);
        if (isPersonal) {
            // The size is picked from the ratio parsed out of photoUrl: a ratio of 1.5 sends
            // W500H750, while 1 or 0.8 sends W750H500, and isOriginal sends null.
            Call<StringResultResponse> call =
                    CommonUtil.getPersonalApi().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(
                            albumId,
                            photoIndex,
                            isOriginal ? null : (ViewUtils.parseImageRatio(photoUrl) > 1F
                                    ? "W500H750" : "W750H500")
                    ));
            // Both branches deliver to styledCallback and differ only in the API used and the
            // dispatcher code.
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
     * Chooses the loader by scheme and sizes the load from the screen metrics. A null URL or any
     * other scheme loads nothing, so the progress bar stays and originalCallback is not called
     * from here.
     */
    public final void displayImage(String url) {
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            new ImageLoader(this.requireActivity(), binding.photoView, null, ImageDefaults.REMOTE)
                    .loadUrl(url, CommonUtils.getScreenDisplayMetrics(requireActivity())[0], CommonUtils.getScreenDisplayMetrics(requireActivity())[1],
                            LoadPriority.NORMAL, CacheMode.NOPE, ScaleType.FIT_CENTER,
                            originalCallback);
        } else if (URLUtil.isFileUrl(url)) {
            // Strip the "file://" prefix
            String filePath = url.substring(7);
            File file = new File(filePath);
            new ImageLoader(this.requireActivity(), binding.photoView, null, ImageDefaults.LOCAL)
                    .loadFile(file, CommonUtils.getScreenDisplayMetrics(requireActivity())[0], CommonUtils.getScreenDisplayMetrics(requireActivity())[1],
                            LoadPriority.NORMAL, CacheMode.NOPE, ScaleType.FIT_CENTER,
                            originalCallback);
        } else if (URLUtil.isContentUrl(url)) {
            // Content URIs go to the loader unchanged instead of being turned into a file.
            Uri uri = Uri.parse(url);
            new ImageLoader(this.requireActivity(), binding.photoView, null, ImageDefaults.LOCAL)
                    .loadUri(uri, CommonUtils.getScreenDisplayMetrics(requireActivity())[0], CommonUtils.getScreenDisplayMetrics(requireActivity())[1], LoadPriority.NORMAL, CacheMode.NOPE, ScaleType.FIT_CENTER,
                            originalCallback);
        }

    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Any other host leaves hostListener null.
        if (context instanceof BrowseHost) {
            hostListener = (BrowseHost) context;
        }
    }


}
