/*
 * Shows one album photo as a page: a position label, an image box sized from the thumbnail, and a
 * one-time request for a styled full photo URL. onCreate reads the page index, page count,
 * thumbnail list and album id from the arguments, and setupViews sizes the box. onResume sends the
 * request and onStop cancels it, with results going to requestCallback under code 23 or 10.
 */
package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.view.AImageView;

import java.util.ArrayList;

import base.BaseFragment;
import app.databinding.AImageBinding;
import glide.model.MultiTaskHandler;
import app.events.ClickDispatcher;
import network.RequestManager;
import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.CommonUtil;
import binding.BindingHolder;

public class PhotoPageFragment extends BaseFragment<AImageBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * This tag is the same for every instance, so all pages share one request tag.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Zero-based; setupViews shows index + 1, e.g. index 0 of total 12 shows 1/12.
     */
    public int index;
    public int total;
    public ArrayList thumbnailUrls;
    public Integer albumId;
    /**
     * Chooses between the personal API and the shared API in onResume.
     */
    public boolean isPersonal;
    public final MultiTaskHandler requestCallback = new MultiTaskHandler(29, this);

    public String thumbnailUrl;

    /**
     * Requests the full photo URL once. firstResume is cleared before enqueueing, so later calls do
     * nothing until it is set again. The style follows the thumbnail ratio, read as height over
     * width: 1.5 asks for W500H750, and 0.67 for W750H500. The personal and shared paths differ
     * only in API and callback code (23 vs 10).
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            if (isPersonal) {
                String style = ViewUtils.parseImageRatio(thumbnailUrl) > 1.0f ? "W500H750" : "W750H500";
                RequestManager.getInstance().enqueue(
                        CommonUtil.getPersonalApi().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(albumId, index, style)),
                        new ApiCallbackDispatcher(requestCallback, 23),
                        logTag);
            } else {
                String style = ViewUtils.parseImageRatio(thumbnailUrl) > 1.0f ? "W500H750" : "W750H500";
                RequestManager.getInstance().enqueue(
                        AppHelper.getApi().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(albumId, index, style)),
                        new ApiCallbackDispatcher(requestCallback, 10),
                        logTag);
            }
        }
    }

    /**
     * Cancels any URL request still pending under logTag; a page still without its image asks
     * again on the next resume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(logTag);
        firstResume = binding.imageView.getDrawable() == null;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492945, container, false);
        int id;
        AImageView imageView;
        TextView titleView;
        id = 2131296593;
        imageView = (AImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131296595;
            titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                return new AImageBinding((RelativeLayout) view ,imageView, titleView);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void setupViews(View view) {
        binding.textView.setText(index + 1 + "/" + total);
        float imageRatio = ViewUtils.parseImageRatio(thumbnailUrl);
        float width = CommonUtils.getScreenDisplayMetrics(requireActivity())[0] - CommonUtils.dip2px(24);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        // Height is ratio times width, where width is the screen width less 24 dp; e.g. ratio 1.5
        // and width 1000 px give 1500 px.
        layoutParams.height = (int) (imageRatio * width);
        binding.imageView.setOnClickListener(new ClickDispatcher(22, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("extra_index");
            total = getArguments().getInt("extra_total");
            thumbnailUrls = getArguments().getStringArrayList("extra_thumbnail_urls");
            // thumbnailUrls must be present and longer than index, or this throws.
            thumbnailUrl = (String) thumbnailUrls.get(index);
            // A missing album id reads as null.
            albumId = (Integer) getArguments().getSerializable("extra_album_id");
            isPersonal = getArguments().getBoolean("extra_is_personal");

        }
    }
}
