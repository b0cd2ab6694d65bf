package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeAlbumDisplayVo;
import com.telvorix.welnotia.retrofit.request.AlbumIdRequest;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.utils.WXManager;
import com.telvorix.welnotia.widget.itemdecoration.VerticalDividerItemDecoration;

import retrofit2.Call;

import welnotia.adapter.MultiTypeAdapter;
import app.api.AppHelper;
import app.api.ApiCallbackDispatcher;
import app.api.CommonUtil;
import app.databinding.FragmentAlbumBinding;
import app.user.UserCache;
import binding.BindingHolder;
import glide.model.MultiTaskHandler;
import app.actions.ActionTrigger;
import network.RequestManager;
import base.BaseFragment;

/**
 * Album preview with a pager, a horizontal thumbnail strip and an optional tips line. Details are
 * requested on the first resume, and again after a stop that came before they arrived.
 */
public class AlbumPreviewFragment extends BaseFragment<FragmentAlbumBinding> {

    public final String logTag = this.getClass().getSimpleName();
    public static final int ZERO_VALUE = 0;

    public boolean showTips;
    public boolean isPersonal;
    public WelnoTiaThemeAlbumDisplayVo album;
    public MultiTypeAdapter thumbnailAdapter;
    public boolean canShowContent;

    /**
     * Receives the detail response from both APIs; each enqueue passes its own dispatcher code.
     */
    public final MultiTaskHandler albumCallback = new MultiTaskHandler(27, this);

    @Override
    public final void onResume() {
        super.onResume();
        // Load the album details on the first resume, and again after a stop cancelled them
        if (firstResume) {
            // Cleared before enqueueing; onStop() sets it again while the pager is still empty.
            firstResume = false;
            if (isPersonal) {
                // album comes from onCreate(). Without the extra_album argument it is null and getId()
                // throws.
                Call<GetAlbumDetailResponse> call =
                        CommonUtil.getPersonalApi().getAlbumDetail(new AlbumIdRequest(album.getId()));
                // Tagged with logTag so onStop() can cancel it.
                RequestManager.getInstance().enqueue(call,
                        new ApiCallbackDispatcher(albumCallback, 22), logTag);
            } else {
                Call<GetAlbumDetailResponse> call =
                        AppHelper.getApi().getAlbumDetail(new AlbumIdRequest(album.getId()));
                RequestManager.getInstance().enqueue(call,
                        new ApiCallbackDispatcher(albumCallback, 9), logTag);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(logTag);
        firstResume = binding.viewPager.getAdapter() == null;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492943, container, false);
        // missingId always holds the view being looked up, so the exception names the first one
        // that is absent.
        int missingId = 2131296370;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296370);
        if (viewPager != null) {
            missingId = 2131296987;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296987);
            if (recyclerView != null) {
                missingId = 2131296989;
                TextView textTips = (TextView) ViewBindings.findChildViewById(view, 2131296989);
                if (textTips != null) {
                    return new FragmentAlbumBinding((ScrollView) view, viewPager, recyclerView, textTips);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(View view) {
        // Tips appear only when requested and the album is not personal.
        binding.textTips.setVisibility(showTips && !isPersonal ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireActivity())
                .size(CommonUtils.dip2px(4))
                .colorResId(2131100443)
                .build());
        thumbnailAdapter = new MultiTypeAdapter(requireActivity(), 0);
        binding.recyclerView.setAdapter(thumbnailAdapter);
        thumbnailAdapter.tag = thumbnailClickListener;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flags stay false and album stays null.
        if (null != getArguments()) {
            isPersonal = getArguments().getBoolean("extra_is_personal");
            showTips = getArguments().getBoolean("extra_is_show_tips");
            album = (WelnoTiaThemeAlbumDisplayVo) getArguments().getSerializable("extra_album");
        }
        // Example: showTips true, not personal, and a logged-in user without auth gives false. Any
        // personal album gives true.
        canShowContent = !showTips || isPersonal ||
                (UserCache.isLoggedIn() && UserCache.getLoginUser().isAuth());
    }

    /**
     * Field initializers run at construction, so this is set before setupViews reads it.
     */
    public final ActionTrigger thumbnailClickListener =
            new ActionTrigger(10, this);

    /**
     * A tapped thumbnail shows its page. Only the first three pages exist while the content is
     * gated, so a later thumbnail opens the mini program instead.
     */
    public final void onThumbnailClick(int position) {
        if (canShowContent || position < 3) {
            binding.viewPager.setCurrentItem(position, true);
        } else {
            WXManager.getInstance(requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
        }
    }

    /**
     * Keeps the thumbnail highlight and the strip's scroll position in step with the page shown.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            thumbnailAdapter.setSelected(position);
            ViewUtils.scrollToPositionWithHorizontalCenter(binding.recyclerView, position, true);
        }
    };
}
