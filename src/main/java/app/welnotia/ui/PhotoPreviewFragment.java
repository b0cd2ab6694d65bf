/*
 * Lets the user page through album pictures and toggle each one's selection. setupViews wires the
 * toolbar's back icon, its menu and the select button. onStart reads the picture list and start
 * index from the arguments, fills an ImagePagerAdapter and attaches PagerPageListener. Selection
 * lives in each picture's isSelected flag and in AlbumActivity's albumList, which
 * PictureClickListener updates.
 */
package app.welnotia.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import welnotia.adapter.ImagePagerAdapter;
import base.BaseFragment;
import binding.BindingHolder;
import app.databinding.AlbumPreviewBinding;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.view.ImageViewPager;

import java.util.ArrayList;
import java.util.Collection;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewFragment extends BaseFragment<AlbumPreviewBinding> {
    public ArrayList pictures;
    /**
     * Set in onCreate by casting the host, so this fragment needs AlbumActivity as its activity.
     * Its albumList and maxCount are shared with PictureClickListener.
     */
    public AlbumActivity activity;
    /**
     * The toolbar's ok item. It is enabled only while albumList is non-empty.
     */
    public MenuItem selectMenuItem;

    public PhotoPreviewFragment() {
    }


    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        activity = (AlbumActivity) requireActivity();
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.album_preview, container, false);
        int id = R.id.btn_select;
        ImageView btnSelect = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_select);
        if (btnSelect != null) {
            id = R.id.view_pager;
            ImageViewPager viewPager = (ImageViewPager) ViewBindings.findChildViewById(inflate, R.id.view_pager);
            if (viewPager != null) {
                id = R.id.x_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.x_toolbar);
                if (toolbar != null) {
                    return new AlbumPreviewBinding((RelativeLayout) inflate, btnSelect, viewPager, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews(View view) {
        binding.toolbar.setNavigationIcon(R.drawable.back_arrow);
        binding.toolbar.setNavigationOnClickListener(navigationListener);
        binding.toolbar.inflateMenu(R.menu.preview_menu);
        binding.toolbar.setOnMenuItemClickListener(toolbarMenuListener);
        selectMenuItem = binding.toolbar.getMenu().findItem(R.id.ok);
        binding.btnSelect.setOnClickListener(selectClickListener);
    }

    @Override
    public final void onDestroyView() {
        // Detaches the page listener that onStart adds, before the view is torn down.
        binding.viewPager.removeOnPageChangeListener(pageListener);
        super.onDestroyView();
    }

    // Fills the pager with the pictures passed in the arguments.
    @Override
    public final void onStart() {
        super.onStart();
        Bundle data = getArguments();
        // Read on each start rather than in onCreate, so the pager is rebuilt from the arguments
        // every time the fragment starts.
        pictures = (ArrayList) data.getSerializable("picList");
        int position = data.getInt("index");
        ArrayList<String> imageUrls = new ArrayList<>();
        // A null or empty list leaves imageUrls empty, which gives the pager an adapter with no
        // pages.
        if (pictures != null && pictures.size() > 0) {
            for (PictureItem pictureItem : (ArrayList<PictureItem>) pictures) {
                String path;

                // API 28 and below use the stored file path; newer versions use the content Uri's
                // string form. For example, on API 29 an item supplies uri.toString() and its
                // filePath is ignored.
                if (Build.VERSION.SDK_INT <= 28) {
                    path = pictureItem.filePath;
                } else {
                    path = pictureItem.uri.toString();
                }
                imageUrls.add(path);
            }
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(requireContext(), imageUrls);
        imagePagerAdapter.photoTapListener = menuListener;
        // Also applies the listener to the photo views the adapter already holds.
        for (PhotoView photoView : (Collection<PhotoView>) imagePagerAdapter.photoViews.values()) {
            photoView.setOnPhotoTapListener(menuListener);
        }
        binding.viewPager.setAdapter(imagePagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageListener);
        // Page 0 gets its button state and tag set directly here. This is skipped when pictures
        // is missing or empty.
        if (position == 0 && pictures != null && pictures.size() > 0) {
            PictureItem pictureItem = (PictureItem) pictures.get(0);
            binding.btnSelect.setSelected(pictureItem.isSelected);
            binding.btnSelect.setTag(R.id.cb_pic, 0);

        }
        // Any other start position reaches the select button through PagerPageListener once the
        // pager moves to it.
        binding.viewPager.setCurrentItem(position, true);
        // Follows the activity's albumList, which may already hold picks made before this preview.
        selectMenuItem.setEnabled(activity.albumList.size() > 0);
    }

    /**
     * menuListener and toolbarMenuListener are two PreviewMenuListener instances on this fragment.
     * The first takes photo taps and the second the toolbar menu.
     */
    public final PreviewMenuListener menuListener = new PreviewMenuListener(this);
    public final PictureClickListener navigationListener = new PictureClickListener(this, 0);
    public final PreviewMenuListener toolbarMenuListener = new PreviewMenuListener(this);
    public final PictureClickListener selectClickListener = new PictureClickListener(this, 1);
    public final PagerPageListener pageListener = new PagerPageListener(this);

}
