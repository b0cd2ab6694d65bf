/*
 * Shows one photo full size for picking, with btnCancel as the pick toggle plus confirm and
 * download buttons. onCreate reads three things from the arguments: the photos already picked,
 * this photo and the pick limit. setupViews then sets btnCancel's state from them, loads the image
 * and gives all three buttons one ClickHandler in mode 1. The host activity is held from attach to
 * detach when it implements PhotoPickHost.
 */
package app.welnotia.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;
import binding.BindingHolder;
import app.databinding.PhotoPickBinding;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageShownCallback;
import com.google.gson.Gson;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.List;

import ui.PhotoPickHost;

public class PhotoPickFragment extends BaseFragment<PhotoPickBinding> {
    public static final int DEFAULT_ID = 0;
    public PickPhotoBean photoBean;
    /**
     * True when photoBean is among pickedPhotos; set in setupViews.
     */
    public boolean selected;
    public List pickedPhotos;
    /**
     * Pick limit. Once pickedPhotos reaches it, an unpicked photo can't be picked.
     */
    public int maxCount;
    public PhotoPickHost listener;

    public PhotoPickFragment() {
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle data = getArguments();
        // getArguments must be non-null and hold these keys. The picks arrive as a JSON string
        // that Gson reads into a list of the type PickPhotoListType gives, while the photo itself
        // comes as a Serializable.
        pickedPhotos = (List) new Gson().fromJson(data.getString("extra_pick_photos"), new PickPhotoListType().getType());
        photoBean = (PickPhotoBean) data.getSerializable("extra_photo_bean");
        maxCount = data.getInt("extra_total_pick_photo_count");
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host doesn't implement PhotoPickHost.
        if (context instanceof PhotoPickHost) listener = (PhotoPickHost) context;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.photo_pick, container, false);
        // id follows each required view in turn, so the exception names the first one missing.
        int id = R.id.btn_cancel;
        TextView cancelPick = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (cancelPick != null) {
            id = R.id.btn_confirm;
            TextView confirmPick = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (confirmPick != null) {
                id = R.id.btn_download;
                TextView download = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (download != null) {
                    id = R.id.image_view;
                    BigImageView imageView = (BigImageView) ViewBindings.findChildViewById(inflate, id);
                    if (imageView != null) {
                        return new PhotoPickBinding((ConstraintLayout)
                                inflate, cancelPick, confirmPick, download, imageView);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews(View view) {
        // contains compares photoBean with the Gson-built list entries through
        // PickPhotoBean.equals.
        selected = pickedPhotos.contains(photoBean);
        if (selected) {
            binding.btnCancel.setSelected(true);
            binding.btnCancel.setEnabled(true);
            binding.btnCancel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pick_selected, 0, 0, 0);
        } else {
            // An unpicked photo stays pickable only while fewer than maxCount photos are picked.
            // For example, with maxCount 9 and 9 picks the button is shown unselected and
            // disabled.
            if (pickedPhotos.size() < maxCount) {
                binding.btnCancel.setSelected(false);
                binding.btnCancel.setEnabled(true);
            } else {
                binding.btnCancel.setSelected(false);
                binding.btnCancel.setEnabled(false);
            }
            // Removes the picked icon in both unpicked cases.
            binding.btnCancel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The thumbnail detail string is parsed into the Uri that BigImageView loads.
        binding.imageView.showImage(Uri.parse(photoBean.getThumbnailDetail()));
        binding.imageView.setImageShownCallback(new ImageShownCallback() {
            @Override
            public void onThumbnailShown() {
            }

            @Override
            public void onMainImageShown() {
                // -1 turns the shown image by its EXIF orientation.
                binding.imageView.getSSIV().setOrientation(-1);
            }
        });
        binding.btnCancel.setOnClickListener(clickListener);
        binding.btnConfirm.setOnClickListener(clickListener);
        binding.btnDownload.setOnClickListener(clickListener);
    }

    // Drops the host reference once detached.
    @Override
    public final void onDetach() {
        super.onDetach();

        listener = null;
    }

    public final ClickHandler clickListener = new ClickHandler(this, 1);

}
