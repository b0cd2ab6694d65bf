/*
 * Shows one candidate photo large and lets the user tick or untick it, or replace its preview with
 * the full-size image. newInstance packs the current selection as JSON, the photo as a
 * Serializable and the selection cap into arguments, onCreate unpacks them, and initView uses them
 * to set the tick control's state. Tick clicks go to the host through OnPickListener, which is
 * captured in onAttach and cleared in onDetach. The fragment reports picks but never edits the
 * selection list itself.
 */
package com.telvorix.welnotia.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.ImageShownCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.databinding.FragmentPickPhotoDetailBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.io.File;
import java.util.List;

public class PickPhotoDetailFragment extends BaseFragment<FragmentPickPhotoDetailBinding> {

    /**
     * 已选择的图片
     */
    private List<PickPhotoBean> mPickPhotos;
    /**
     * 展示的图片
     */
    private PickPhotoBean mPhotoBean;
    /**
     * 最多可勾选数量
     */
    private int mTotalPickPhotoCount;
    /**
     * Whether the shown photo was in the selection when the view was built. A tick click reports
     * its negation, and nothing in this class updates it afterwards.
     */
    private boolean mChecked;
    /**
     * The host is kept only while attached. It stays null when the host does not implement
     * OnPickListener, so tick clicks are then ignored.
     */
    private OnPickListener mOnPickListener;

    public static PickPhotoDetailFragment newInstance(List<PickPhotoBean> pickPhotos, PickPhotoBean photoBean, int totalPickPhotoCount) {
        PickPhotoDetailFragment fragment = new PickPhotoDetailFragment();
        Bundle bundle = new Bundle();
        // The list is stored as a JSON string, so onCreate must read it back with a TypeToken that
        // carries the generic element type.
        bundle.putString("extra_pick_photos", new Gson().toJson(pickPhotos));
        bundle.putSerializable("extra_photo_bean", photoBean);
        bundle.putInt("extra_total_pick_photo_count", totalPickPhotoCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPickPhotoDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPickPhotoDetailBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnPickListener) {
            mOnPickListener = (OnPickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        mPickPhotos = new Gson().fromJson(getArguments().getString("extra_pick_photos"), new TypeToken<List<PickPhotoBean>>() {
        }.getType());
        mPhotoBean = (PickPhotoBean) getArguments().getSerializable("extra_photo_bean");
        mTotalPickPhotoCount = getArguments().getInt("extra_total_pick_photo_count");
    }

    @Override
    protected void initView(View view) {
        // contains matches entries using PickPhotoBean.equals.
        mChecked = mPickPhotos.contains(mPhotoBean);
        if (mChecked) {
            binding.checkedTv.setSelected(true);
            binding.checkedTv.setEnabled(true);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pick_photo_checked, 0, 0, 0);
        } else if (mPickPhotos.size() < mTotalPickPhotoCount) {
            binding.checkedTv.setSelected(false);
            binding.checkedTv.setEnabled(true);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.checkedTv.setSelected(false);
            binding.checkedTv.setEnabled(false);
            binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The preview starts from the thumbnail detail URI, and the full image is fetched only
        // when the original-photo button is tapped.
        binding.photoBiv.showImage(Uri.parse(mPhotoBean.getThumbnailDetail()));
        binding.photoBiv.setImageShownCallback(new ImageShownCallback() {
            @Override
            public void onThumbnailShown() {
            }

            @Override
            public void onMainImageShown() {
                // -1: 按EXIF信息旋转
                binding.photoBiv.getSSIV().setOrientation(-1);
            }
        });
        binding.checkedTv.setOnClickListener(mOnClickListener);
        binding.deleteTv.setOnClickListener(mOnClickListener);
        binding.originalPhotoTv.setOnClickListener(mOnClickListener);
    }

    /**
     * One listener serves all three buttons and dispatches on the view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.checked_tv) {
            if (mOnPickListener != null) {
                // Sends the opposite of the state seen at initView. The host decides what to do
                // with it.
                mOnPickListener.checkPhoto(mPhotoBean, !mChecked);
            }
        } else if (v.getId() == R.id.delete_tv) {
            // 删除按钮不做处理
        } else if (v.getId() == R.id.original_photo_tv) {
            // The button is disabled before loading, so repeated taps do not start a second load.
            // onFail re-enables it to allow a retry.
            binding.originalPhotoTv.setEnabled(false);
            binding.photoBiv.showImage(Uri.parse(mPhotoBean.getPhotoUrl()));
            binding.photoBiv.setImageLoaderCallback(new ImageLoader.Callback() {
                @Override
                public void onSuccess(File image) {
                    binding.originalPhotoTv.setEnabled(false);
                    binding.originalPhotoTv.setText(R.string.completed);
                    // Clearing the callback after success stops later loads on this view from
                    // rewriting the button.
                    binding.photoBiv.setImageLoaderCallback(null);
                }

                @Override
                public void onFail(Exception error) {
                    binding.originalPhotoTv.setEnabled(true);
                }

                @Override
                public void onCacheHit(int imageType, File image) {

                }

                @Override
                public void onCacheMiss(int imageType, File image) {

                }

                @Override
                public void onProgress(int progress) {
                    // Shows the raw percentage as the button label, so a progress of 42 shows as
                    // 42%.
                    binding.originalPhotoTv.setText(progress + "%");
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart() {
                }
            });
        }

    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means clicks after detach reach no host.
        mOnPickListener = null;
    }

    public interface OnPickListener {
        /**
         * 勾选图片(包括取消勾选)
         *
         * @param photoBean 图片数据
         * @param checked   是否已勾选
         */
        void checkPhoto(PickPhotoBean photoBean, boolean checked);

        /**
         * 删除图片
         *
         * @param photoBean 图片数据
         */
        void deletePhoto(PickPhotoBean photoBean);
    }
}
