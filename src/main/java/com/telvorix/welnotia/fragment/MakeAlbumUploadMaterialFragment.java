/*
 * Collects a baby's gender, age, height and weight plus four categories of photos (front bust,
 * front full, left bust, right bust) for one order, and submits them to the server. Each category
 * keeps its own parallel state: a display list, a grid adapter, an album launcher, a list of
 * uploaded URLs and a sequence offset, with category codes 0 to 3 used throughout. Server data
 * loaded by getOrderBabyInfo fills the forms and display lists, while photos picked through
 * AlbumActivity are also appended to the shared mPicturePaths queue. Pressing upload walks that
 * queue one request at a time, each success callback starting the next, and then calls
 * insertBabyInfo when there is no baby id or updateBabyInfo when there is. The launchers and lists
 * must exist before initView builds the adapters, and the adapters must exist before the server
 * data arrives, because every later step calls checkUploadBtn to decide whether the button is
 * enabled.
 */
package com.telvorix.welnotia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.adapter.UploadMaterialNotPassedPhotoRecyclerAdapter;
import com.telvorix.welnotia.adapter.UploadMaterialPhotoRecyclerAdapter;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.databinding.FragmentMakeAlbumUploadMaterialBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.OrderManager;
import com.telvorix.welnotia.retrofit.api.OtherAPIManager;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PhotoSeq;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.welnotia.retrofit.response.StringUrlResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeAlbumUploadMaterialFragment extends BaseFragment<FragmentMakeAlbumUploadMaterialBinding> {
    /**
     * Instance string passed as the tag on every request here, and to cancelRequests in onDestroy,
     * so only this fragment's pending calls are cancelled.
     */
    private final String TAG = toString();
    private String mOrderId;
    /**
     * Compared against OrderStatus constants to pick the button label and gate the button; set to
     * UPLOAD_PHOTO_MATERIAL after a successful submit so checkUploadBtn keeps the button disabled
     * from then on.
     */
    private int mOrderState;
    /**
     * Null until the server returns a baby id; null selects insertBabyInfo and the stricter rule
     * in checkUploadBtn, non-null selects updateBabyInfo and the "any new photo" rule.
     */
    private Integer mBabyId;
    /**
     * Per-category lists shown in the grids; they hold server photos that did not fail review plus
     * newly picked ones, so their sizes are what the count labels and minimum-photo checks use.
     */
    private List<BabyPhotoDisplayView> mFrontBustDisplayViews;
    private List<BabyPhotoDisplayView> mFrontFullDisplayViews;
    private List<BabyPhotoDisplayView> mLeftBustDisplayViews;
    private List<BabyPhotoDisplayView> mRightBustDisplayViews;
    /**
     * Upload queue of newly picked photos from all four categories, in pick order; it shares the
     * same objects with the category lists so a delete can remove the item from both.
     */
    private List<BabyPhotoDisplayView> mPicturePaths;
    /**
     * Results of the current upload run, one PhotoSeq per uploaded file; cleared when a run starts
     * and when any upload fails, so a retry never mixes URLs from two runs.
     */
    private List<PhotoSeq> mFrontBustPhotoUrls;
    private List<PhotoSeq> mFrontFullPhotoUrls;
    private List<PhotoSeq> mLeftBustPhotoUrls;
    private List<PhotoSeq> mRightBustPhotoUrls;
    /**
     * Number of photos the server already holds in each category, failed ones included, used as
     * the first sequence number for new uploads; with 5 server photos the first new one gets 5,
     * the next 6. Stays 0 when the server has none.
     */
    private int FRONT_BUST_PHOTO_SEQ;
    private int FRONT_FULL_PHOTO_SEQ;
    private int LEFT_BUST_PHOTO_SEQ;
    private int RIGHT_BUST_PHOTO_SEQ;
    /**
     * One launcher per category so each album result lands in the right list without inspecting
     * the result.
     */
    private ActivityResultLauncher<Intent> mFrontBustAlbumLauncher;
    private ActivityResultLauncher<Intent> mFrontFullAlbumLauncher;
    private ActivityResultLauncher<Intent> mLeftBustAlbumLauncher;
    private ActivityResultLauncher<Intent> mRightBustAlbumLauncher;
    /**
     * Created in initView; the launcher callbacks and the server-data callback both push updated
     * lists into these.
     */
    private UploadMaterialPhotoRecyclerAdapter mFrontBustAdapter;
    private UploadMaterialPhotoRecyclerAdapter mFrontFullAdapter;
    private UploadMaterialPhotoRecyclerAdapter mLeftBustAdapter;
    private UploadMaterialPhotoRecyclerAdapter mRightBustAdapter;
    /**
     * Per-category limit handed to each adapter; the album is opened for the remaining slots, so
     * with 10 photos already in a category the user may pick at most 5 more.
     */
    private final int MAX_PHOTO_SIZE = 15;
    /**
     * Position in mPicturePaths of the photo being uploaded; reset to 0 on each upload click and
     * advanced in each upload success callback.
     */
    private int mUploadPhotoIndex;
    /**
     * 0 for male and 1 for female, as set by the gender buttons and read back from the server; the
     * three Integer fields after it are null while their input is empty.
     */
    private Integer mGender;
    private Integer mAge;
    private Integer mWeight;
    private Integer mHeight;

    /**
     * Stores the order id and state as arguments that onCreate reads back; the fragment has to be
     * built here, since onCreate dereferences getArguments() without a null check.
     */
    public static MakeAlbumUploadMaterialFragment newInstance(String orderId, int orderState) {
        MakeAlbumUploadMaterialFragment fragment = new MakeAlbumUploadMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putInt("extra_order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMakeAlbumUploadMaterialBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMakeAlbumUploadMaterialBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate so they are available before initView uses mOrderState to
        // configure the adapters and button label.
        mOrderId = getArguments().getString("extra_order_id");
        mOrderState = getArguments().getInt("extra_order_state");
        mFrontBustDisplayViews = new ArrayList<>();
        mFrontFullDisplayViews = new ArrayList<>();
        mLeftBustDisplayViews = new ArrayList<>();
        mRightBustDisplayViews = new ArrayList<>();
        mPicturePaths = new ArrayList<>();
        mFrontBustPhotoUrls = new ArrayList<>();
        mFrontFullPhotoUrls = new ArrayList<>();
        mLeftBustPhotoUrls = new ArrayList<>();
        mRightBustPhotoUrls = new ArrayList<>();
        // Result launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started. On RESULT_OK the callback reads the picked
        // paths from "extra_album_list" and wraps each one with category code 0. It then appends
        // each to both the category list and the upload queue and refreshes the grid, the count
        // label and the button. A cancelled result, missing data or a missing list leaves all
        // state unchanged.
        mFrontBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                ArrayList<String> mediaPaths = result.getData().getStringArrayListExtra("extra_album_list");
                if (mediaPaths != null) {
                    for (String path : mediaPaths) {
                        BabyPhotoDisplayView displayView = new BabyPhotoDisplayView(path, -1, 0);
                        mFrontBustDisplayViews.add(displayView);
                        mPicturePaths.add(displayView);
                    }
                    mFrontBustAdapter.setData(mFrontBustDisplayViews);
                    // Count label follows the display list size, so it includes server photos as
                    // well as new picks.
                    binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });
        // Same flow as the front bust launcher, tagging each picked path with category code 1.
        mFrontFullAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                ArrayList<String> mediaPaths = result.getData().getStringArrayListExtra("extra_album_list");
                if (mediaPaths != null) {
                    for (String path : mediaPaths) {
                        BabyPhotoDisplayView displayView = new BabyPhotoDisplayView(path, -1, 1);
                        mFrontFullDisplayViews.add(displayView);
                        mPicturePaths.add(displayView);
                    }
                    mFrontFullAdapter.setData(mFrontFullDisplayViews);
                    binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });
        // Same flow as the front bust launcher, tagging each picked path with category code 2.
        mLeftBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                ArrayList<String> mediaPaths = result.getData().getStringArrayListExtra("extra_album_list");
                if (mediaPaths != null) {
                    for (String path : mediaPaths) {
                        BabyPhotoDisplayView displayView = new BabyPhotoDisplayView(path, -1, 2);
                        mLeftBustDisplayViews.add(displayView);
                        mPicturePaths.add(displayView);
                    }
                    mLeftBustAdapter.setData(mLeftBustDisplayViews);
                    binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });
        // Same flow as the front bust launcher, tagging each picked path with category code 3.
        mRightBustAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                ArrayList<String> mediaPaths = result.getData().getStringArrayListExtra("extra_album_list");
                if (mediaPaths != null) {
                    for (String path : mediaPaths) {
                        BabyPhotoDisplayView displayView = new BabyPhotoDisplayView(path, -1, 3);
                        mRightBustDisplayViews.add(displayView);
                        mPicturePaths.add(displayView);
                    }
                    mRightBustAdapter.setData(mRightBustDisplayViews);
                    binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                    checkUploadBtn();
                }
            }
        });
    }

    @Override
    protected void initView(View parent) {
        // Width of one example image so two fit side by side: screen width minus 56 dp, halved.
        // For example, a 1080 px screen where 56 dp converts to 168 px gives (1080 - 168) / 2 =
        // 456 px for each image.
        int itemWidth = (CommonUtils.getScreenDisplayMetrics(getActivity())[0] - CommonUtils.dip2px(56)) / 2;
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) binding.frontBustExampleRightIv.getLayoutParams();
        params1.width = itemWidth;
        binding.frontBustExampleRightIv.setLayoutParams(params1);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) binding.frontBustExampleErrorIv.getLayoutParams();
        params2.width = itemWidth;
        binding.frontBustExampleErrorIv.setLayoutParams(params2);
        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) binding.frontFullExampleRightIv.getLayoutParams();
        params3.width = itemWidth;
        binding.frontFullExampleRightIv.setLayoutParams(params3);
        ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) binding.frontFullExampleErrorIv.getLayoutParams();
        params4.width = itemWidth;
        binding.frontFullExampleErrorIv.setLayoutParams(params4);
        ViewGroup.MarginLayoutParams params5 = (ViewGroup.MarginLayoutParams) binding.leftBustExampleRightIv.getLayoutParams();
        params5.width = itemWidth;
        binding.leftBustExampleRightIv.setLayoutParams(params5);
        ViewGroup.MarginLayoutParams params6 = (ViewGroup.MarginLayoutParams) binding.leftBustExampleErrorIv.getLayoutParams();
        params6.width = itemWidth;
        binding.leftBustExampleErrorIv.setLayoutParams(params6);
        ViewGroup.MarginLayoutParams params7 = (ViewGroup.MarginLayoutParams) binding.rightBustExampleRightIv.getLayoutParams();
        params7.width = itemWidth;
        binding.rightBustExampleRightIv.setLayoutParams(params7);
        ViewGroup.MarginLayoutParams params8 = (ViewGroup.MarginLayoutParams) binding.rightBustExampleErrorIv.getLayoutParams();
        params8.width = itemWidth;
        binding.rightBustExampleErrorIv.setLayoutParams(params8);
        // Colours only the first character (span 0 to 1) of each required-field title;
        // INCLUSIVE_EXCLUSIVE means text inserted at the start would take the colour too.
        SpannableString sexTitleText = new SpannableString(getString(R.string.sex_title));
        sexTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.sexTitleTv.setText(sexTitleText);
        SpannableString ageTitleText = new SpannableString(getString(R.string.age_title));
        ageTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.ageTitleTv.setText(ageTitleText);
        SpannableString heightTitleText = new SpannableString(getString(R.string.height_title));
        heightTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.heightTitleTv.setText(heightTitleText);
        SpannableString weightTitleText = new SpannableString(getString(R.string.weight_title));
        weightTitleText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.C_FF484F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.weightTitleTv.setText(weightTitleText);
        // The watchers keep mAge, mHeight and mWeight in step with the inputs and recheck the
        // button on every edit.
        binding.ageInput.addTextChangedListener(mAgeWatcher);
        binding.heightInput.addTextChangedListener(mHeightWatcher);
        binding.weightInput.addTextChangedListener(mWeightWatcher);
        binding.uploadTv.setOnClickListener(mOnClickListener);
        // Each adapter receives the per-category limit and the current order state. The grid has
        // four columns with 4 dp and 8 dp spacing, and the callbacks bind it to its own launcher
        // and display list.
        mFrontBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.frontBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.frontBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        mFrontBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                // Opens the album for only the slots left in this category, so the category cannot
                // pass MAX_PHOTO_SIZE through picking.
                AlbumActivity.launch(getContext(), mFrontBustAlbumLauncher, MAX_PHOTO_SIZE - mFrontBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                // Removes by position from the display list, then the same object from the upload
                // queue. A server-loaded photo was never put in the queue, so deleting one only
                // changes what is shown and counted.
                BabyPhotoDisplayView item = mFrontBustDisplayViews.remove(position);
                mPicturePaths.remove(item);
                mFrontBustAdapter.setData(mFrontBustDisplayViews);
                binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.frontBustRv.setAdapter(mFrontBustAdapter);
        // Same wiring as the front bust grid, bound to the front full list and launcher.
        mFrontFullAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.frontFullRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.frontFullRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        mFrontFullAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mFrontFullAlbumLauncher, MAX_PHOTO_SIZE - mFrontFullDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView item = mFrontFullDisplayViews.remove(position);
                mPicturePaths.remove(item);
                mFrontFullAdapter.setData(mFrontFullDisplayViews);
                binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.frontFullRv.setAdapter(mFrontFullAdapter);
        // Same wiring as the front bust grid, bound to the left bust list and launcher.
        mLeftBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.leftBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.leftBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        mLeftBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mLeftBustAlbumLauncher, MAX_PHOTO_SIZE - mLeftBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView item = mLeftBustDisplayViews.remove(position);
                mPicturePaths.remove(item);
                mLeftBustAdapter.setData(mLeftBustDisplayViews);
                binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.leftBustRv.setAdapter(mLeftBustAdapter);
        // Same wiring as the front bust grid, bound to the right bust list and launcher.
        mRightBustAdapter = new UploadMaterialPhotoRecyclerAdapter(MAX_PHOTO_SIZE, mOrderState);
        binding.rightBustRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rightBustRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        mRightBustAdapter.setOnActionCallback(new UploadMaterialPhotoRecyclerAdapter.OnActionCallback() {
            @Override
            public void addPicture() {
                AlbumActivity.launch(getContext(), mRightBustAlbumLauncher, MAX_PHOTO_SIZE - mRightBustDisplayViews.size());
            }

            @Override
            public void deletePicture(int position) {
                BabyPhotoDisplayView item = mRightBustDisplayViews.remove(position);
                mPicturePaths.remove(item);
                mRightBustAdapter.setData(mRightBustDisplayViews);
                binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                checkUploadBtn();
            }
        });
        binding.rightBustRv.setAdapter(mRightBustAdapter);
        // Both gender buttons share the upload button's listener, which branches on the view id.
        binding.maleTv.setOnClickListener(mOnClickListener);
        binding.femaleTv.setOnClickListener(mOnClickListener);

        // Label depends on where the order stands: either of the two audit states or
        // UPLOAD_PHOTO_MATERIAL shows the reviewing text, AUDIT_FAILED offers a resubmit, and any
        // other state a plain upload.
        if (mOrderState == OrderStatus.SERVICE_POINT_AUDIT_PHOTO || mOrderState == OrderStatus.DISTRIBUTOR_AUDIT_PHOTO || mOrderState == OrderStatus.UPLOAD_PHOTO_MATERIAL) {
            binding.uploadTv.setText(R.string.album_reviewing);
        } else if (mOrderState == OrderStatus.AUDIT_FAILED) {
            binding.uploadTv.setText(R.string.resubmit);
        } else {
            binding.uploadTv.setText(R.string.upload_picture);
        }
        // Starts disabled; the button becomes usable only once checkUploadBtn approves, after the
        // server data or a user edit.
        binding.uploadTv.setEnabled(false);
        // Runs last because its success callback fills the adapters created above.
        getOrderBabyInfo(mOrderId);
    }

    @Override
    public void onDestroy() {
        // Detaches the watchers before teardown, then cancels this fragment's pending requests by
        // tag so their callbacks do not arrive after destruction.
        binding.ageInput.removeTextChangedListener(mAgeWatcher);
        binding.heightInput.removeTextChangedListener(mHeightWatcher);
        binding.weightInput.removeTextChangedListener(mWeightWatcher);
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    /**
     * Loads the saved baby profile and photos for the order and splits each category into accepted
     * photos (shown in the editable grid) and photos in state 2 (shown in a separate read-only
     * grid with a failure reason).
     */
    private void getOrderBabyInfo(String orderId) {
        OrderManager.getOrderBabyInfo(orderId, TAG, new RetrofitCallBack<OrderBabyInfoResponse>() {
            @Override
            public void onSuccess(OrderBabyInfoResponse data) {
                // Every callback in this fragment returns early when shouldCancelAsyncWorker
                // reports true, before touching binding or state.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (data != null) {
                    // Fields are stored before the inputs are set; setText then fires the
                    // watchers, which parse the same text back into mAge, mHeight and mWeight and
                    // recheck the button.
                    mBabyId = data.getBabyId();
                    mGender = data.getGender();
                    mAge = data.getAge();
                    mWeight = data.getWeight();
                    mHeight = data.getHeight();
                    // Gender 0 selects male and 1 selects female; any other value or null leaves
                    // both buttons unselected.
                    if (data.getGender() != null) {
                        binding.maleTv.setSelected(data.getGender() == 0);
                        binding.femaleTv.setSelected(data.getGender() == 1);
                    } else {
                        binding.maleTv.setSelected(false);
                        binding.femaleTv.setSelected(false);
                    }
                    if (data.getAge() != null) {
                        binding.ageInput.setText(String.valueOf(data.getAge()));
                    }
                    if (data.getHeight() != null) {
                        binding.heightInput.setText(String.valueOf(data.getHeight()));
                    }
                    if (data.getWeight() != null) {
                        binding.weightInput.setText(String.valueOf(data.getWeight()));
                    }
                    // photos with state 2 did not pass review and are listed separately
                    List<BabyPhotoDisplayView> frontalBust = data.getFrontalBust();
                    // The offset counts every server photo, failed ones included, while the label
                    // counts only accepted ones; with 8 server photos of which 2 failed, the label
                    // shows 6 and the next new upload gets sequence 8. Accepted items go to the
                    // display list but not to the upload queue, so they are never uploaded again.
                    if (frontalBust != null && frontalBust.size() > 0) {
                        FRONT_BUST_PHOTO_SEQ = frontalBust.size();
                        List<BabyPhotoDisplayView> frontBustShowList = new ArrayList<>();
                        for (BabyPhotoDisplayView item : frontalBust) {
                            if (item.getState() == 2) {
                                frontBustShowList.add(item);
                            } else {
                                mFrontBustDisplayViews.add(item);
                            }
                        }
                        binding.frontBustTv.setText(getString(R.string.front_bust_format, mFrontBustDisplayViews.size()));
                        // The grid is only refreshed when at least one photo was accepted.
                        if (mFrontBustDisplayViews.size() > 0) {
                            mFrontBustAdapter.setData(mFrontBustDisplayViews);
                        }
                        if (frontBustShowList.size() > 0) {
                            binding.frontBustNotPassedGroup.setVisibility(View.VISIBLE);
                            // Shows the first failed photo's reason to start with; the adapter's
                            // photo consumer later replaces it with whatever string the adapter
                            // reports.
                            binding.frontBustNotPassedReasonTv.setText(frontBustShowList.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter adapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.frontBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.frontBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12), false));
                            binding.frontBustNotPassedRv.setAdapter(adapter);
                            adapter.setOnPhotoConsumer(s -> binding.frontBustNotPassedReasonTv.setText(s));
                            adapter.setData(frontBustShowList);
                        } else {
                            binding.frontBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        // A null or empty category shows a zero count, hides the failed group and
                        // leaves the offset at 0.
                        binding.frontBustTv.setText(getString(R.string.front_bust_format, 0));
                        binding.frontBustNotPassedGroup.setVisibility(View.GONE);
                    }
                    // Same split as the front bust category, feeding the front full list, offset
                    // and failed group.
                    List<BabyPhotoDisplayView> frontalFull = data.getFrontalFull();
                    if (frontalFull != null && frontalFull.size() > 0) {
                        FRONT_FULL_PHOTO_SEQ = frontalFull.size();
                        List<BabyPhotoDisplayView> frontFullShowList = new ArrayList<>();
                        for (BabyPhotoDisplayView item : frontalFull) {
                            if (item.getState() == 2) {
                                frontFullShowList.add(item);
                            } else {
                                mFrontFullDisplayViews.add(item);
                            }
                        }
                        binding.frontFullTv.setText(getString(R.string.front_full_format, mFrontFullDisplayViews.size()));
                        if (mFrontFullDisplayViews.size() > 0) {
                            mFrontFullAdapter.setData(mFrontFullDisplayViews);
                        }
                        if (frontFullShowList.size() > 0) {
                            binding.frontFullNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.frontFullNotPassedReasonTv.setText(frontFullShowList.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter adapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.frontFullNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.frontFullNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12), false));
                            binding.frontFullNotPassedRv.setAdapter(adapter);
                            adapter.setOnPhotoConsumer(s -> binding.frontFullNotPassedReasonTv.setText(s));
                            adapter.setData(frontFullShowList);
                        } else {
                            binding.frontFullNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.frontFullTv.setText(getString(R.string.front_full_format, 0));
                        binding.frontFullNotPassedGroup.setVisibility(View.GONE);
                    }
                    // Same split as the front bust category, feeding the left bust list, offset
                    // and failed group.
                    List<BabyPhotoDisplayView> leftBust = data.getLeftBust();
                    if (leftBust != null && leftBust.size() > 0) {
                        LEFT_BUST_PHOTO_SEQ = leftBust.size();
                        List<BabyPhotoDisplayView> leftBustShowList = new ArrayList<>();
                        for (BabyPhotoDisplayView item : leftBust) {
                            if (item.getState() == 2) {
                                leftBustShowList.add(item);
                            } else {
                                mLeftBustDisplayViews.add(item);
                            }
                        }
                        binding.leftBustTv.setText(getString(R.string.left_bust_format, mLeftBustDisplayViews.size()));
                        if (mLeftBustDisplayViews.size() > 0) {
                            mLeftBustAdapter.setData(mLeftBustDisplayViews);
                        }
                        if (leftBustShowList.size() > 0) {
                            binding.leftBustNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.leftBustNotPassedReasonTv.setText(leftBustShowList.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter adapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.leftBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.leftBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12), false));
                            binding.leftBustNotPassedRv.setAdapter(adapter);
                            adapter.setOnPhotoConsumer(s -> binding.leftBustNotPassedReasonTv.setText(s));
                            adapter.setData(leftBustShowList);
                        } else {
                            binding.leftBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.leftBustTv.setText(getString(R.string.left_bust_format, 0));
                        binding.leftBustNotPassedGroup.setVisibility(View.GONE);
                    }
                    // Same split as the front bust category, feeding the right bust list, offset
                    // and failed group.
                    List<BabyPhotoDisplayView> rightBust = data.getRightBust();
                    if (rightBust != null && rightBust.size() > 0) {
                        RIGHT_BUST_PHOTO_SEQ = rightBust.size();
                        List<BabyPhotoDisplayView> rightBustShowList = new ArrayList<>();
                        for (BabyPhotoDisplayView item : rightBust) {
                            if (item.getState() == 2) {
                                rightBustShowList.add(item);
                            } else {
                                mRightBustDisplayViews.add(item);
                            }
                        }
                        binding.rightBustTv.setText(getString(R.string.right_bust_format, mRightBustDisplayViews.size()));
                        if (mRightBustDisplayViews.size() > 0) {
                            mRightBustAdapter.setData(mRightBustDisplayViews);
                        }
                        if (rightBustShowList.size() > 0) {
                            binding.rightBustNotPassedGroup.setVisibility(View.VISIBLE);
                            binding.rightBustNotPassedReasonTv.setText(rightBustShowList.get(0).getFailedReason());
                            UploadMaterialNotPassedPhotoRecyclerAdapter adapter = new UploadMaterialNotPassedPhotoRecyclerAdapter();
                            binding.rightBustNotPassedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.rightBustNotPassedRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12), false));
                            binding.rightBustNotPassedRv.setAdapter(adapter);
                            adapter.setOnPhotoConsumer(s -> binding.rightBustNotPassedReasonTv.setText(s));
                            adapter.setData(rightBustShowList);
                        } else {
                            binding.rightBustNotPassedGroup.setVisibility(View.GONE);
                        }
                    } else {
                        binding.rightBustTv.setText(getString(R.string.right_bust_format, 0));
                        binding.rightBustNotPassedGroup.setVisibility(View.GONE);
                    }
                }
                // Runs even when the response is null, so the button reflects whatever state the
                // fragment already has.
                checkUploadBtn();
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // On failure the counts are reset to zero, but the button is not rechecked here
                // and stays disabled until the user edits something.
                ToastManager.showToast(getContext(), e.getMessage());
                binding.frontBustTv.setText(getString(R.string.front_bust_format, 0));
                binding.frontFullTv.setText(getString(R.string.front_full_format, 0));
                binding.leftBustTv.setText(getString(R.string.left_bust_format, 0));
                binding.rightBustTv.setText(getString(R.string.right_bust_format, 0));
            }
        });
    }

    private void doUploadImage(String mediaPath, int photoMaterialType) {
        // Drops the first seven characters of the stored path before building the File, so every
        // queued path must carry a seven-character prefix ahead of the real file path.
        File file = new File(mediaPath.substring(7));
        uploadBabyPhotoMaterial(file, photoMaterialType);
        // The waiting text shows a 1-based photo number (index 0 shows 1); the request has already
        // been started, and its result comes back through the callback.
        showWaiting(String.format(getString(R.string.upload_image_waiting), mUploadPhotoIndex + 1));
    }

    /**
     * Uploads one file for the given category and, from its callback, either starts the next
     * queued upload or, after the last one, submits the collected URLs. Uploads are therefore
     * strictly one after another, in queue order.
     */
    private void uploadBabyPhotoMaterial(File file, int photoMaterialType) {
        OtherAPIManager.uploadBabyPhotoMaterial(file, photoMaterialType, TAG, new RetrofitCallBack<StringUrlResponse>() {
            @Override
            public void onSuccess(StringUrlResponse data) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Advances even when the response has no URL, so such a photo adds no PhotoSeq but
                // the chain still continues.
                mUploadPhotoIndex++;
                if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                    if (photoMaterialType == 0) {
                        // Sequence is the server offset plus the number already uploaded in this
                        // run; with an offset of 5, the third new front bust photo gets 5 + 2 = 7.
                        // Category 3, and any code other than 0 to 2, lands in the right bust
                        // list.
                        mFrontBustPhotoUrls.add(new PhotoSeq(data.getUrl(), FRONT_BUST_PHOTO_SEQ + mFrontBustPhotoUrls.size()));
                    } else if (photoMaterialType == 1) {
                        mFrontFullPhotoUrls.add(new PhotoSeq(data.getUrl(), FRONT_FULL_PHOTO_SEQ + mFrontFullPhotoUrls.size()));
                    } else if (photoMaterialType == 2) {
                        mLeftBustPhotoUrls.add(new PhotoSeq(data.getUrl(), LEFT_BUST_PHOTO_SEQ + mLeftBustPhotoUrls.size()));
                    } else {
                        mRightBustPhotoUrls.add(new PhotoSeq(data.getUrl(), RIGHT_BUST_PHOTO_SEQ + mRightBustPhotoUrls.size()));
                    }
                }
                // Starts the next photo only after this one has returned, which is what keeps the
                // sequence numbers in queue order.
                if (mUploadPhotoIndex < mPicturePaths.size()) {
                    BabyPhotoDisplayView item = mPicturePaths.get(mUploadPhotoIndex);
                    doUploadImage(item.getUrl(), item.getPhotoMaterialType());
                } else {
                    stopWaiting();
                    // After the last upload the profile is created when there is no baby id, or
                    // the photo lists are attached to the existing baby.
                    if (mBabyId == null) {
                        insertBabyInfo(mOrderId, mGender, mAge, mHeight, mWeight, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                    } else {
                        updateBabyInfo(mBabyId, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                    }
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                // One failed upload drops every URL gathered in this run and re-enables the button
                // through checkUploadBtn, so the next click restarts from the first queued photo.
                mFrontBustPhotoUrls.clear();
                mFrontFullPhotoUrls.clear();
                mLeftBustPhotoUrls.clear();
                mRightBustPhotoUrls.clear();
                stopWaiting();
                checkUploadBtn();
            }
        });
    }

    /**
     * Creates the baby record with the profile fields and the four URL lists. On success the
     * button is disabled and relabelled, and the state moves to UPLOAD_PHOTO_MATERIAL in the
     * fragment and all four adapters so later checks keep it disabled. On failure the button is
     * rechecked, which re-enables it when the requirements still hold.
     */
    private void insertBabyInfo(String orderId, Integer gender, Integer age, Integer height, Integer weight, List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        OrderManager.insertBabyInfo(orderId, gender, age, height, weight, frontalBust, frontalFull, leftBust, rightBust, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse data) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // mBabyId stays null after success; the state change alone is what blocks another
                // submit through checkUploadBtn.
                binding.uploadTv.setEnabled(false);
                binding.uploadTv.setText(R.string.album_reviewing);
                ToastManager.showToast(getContext(), R.string.upload_photo_success);
                mOrderState = OrderStatus.UPLOAD_PHOTO_MATERIAL;
                mFrontBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mFrontFullAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mLeftBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mRightBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                checkUploadBtn();
            }
        });
    }

    /**
     * Sends only the baby id and the four URL lists; gender, age, height and weight are not part
     * of this call. Success is handled like insertBabyInfo, except that no success toast is shown.
     */
    private void updateBabyInfo(Integer babyId, List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        OrderManager.updateBabyInfo(babyId, frontalBust, frontalFull, leftBust, rightBust, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse data) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                binding.uploadTv.setEnabled(false);
                binding.uploadTv.setText(R.string.album_reviewing);
                mOrderState = OrderStatus.UPLOAD_PHOTO_MATERIAL;
                mFrontBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mFrontFullAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mLeftBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
                mRightBustAdapter.setOrderState(OrderStatus.UPLOAD_PHOTO_MATERIAL);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                checkUploadBtn();
            }
        });
    }

    /**
     * With no baby id, every profile field must be set and the categories must reach at least 8
     * front bust, 1 front full, 6 left bust and 6 right bust photos; these counts include accepted
     * server photos. For example, 7 front bust photos keep it disabled even with everything else
     * filled. With a baby id, one newly picked photo is enough. Both rules reject the two audit
     * states and UPLOAD_PHOTO_MATERIAL.
     */
    private void checkUploadBtn() {
        if (mBabyId == null) {
            binding.uploadTv.setEnabled(mOrderState != OrderStatus.SERVICE_POINT_AUDIT_PHOTO && mOrderState != OrderStatus.DISTRIBUTOR_AUDIT_PHOTO && mOrderState != OrderStatus.UPLOAD_PHOTO_MATERIAL
                    && mGender != null && mAge != null
                    && mHeight != null && mWeight != null
                    && mFrontBustDisplayViews.size() >= 8 && mFrontFullDisplayViews.size() >= 1
                    && mLeftBustDisplayViews.size() >= 6 && mRightBustDisplayViews.size() >= 6);
        } else {
            binding.uploadTv.setEnabled(mOrderState != OrderStatus.SERVICE_POINT_AUDIT_PHOTO && mOrderState != OrderStatus.DISTRIBUTOR_AUDIT_PHOTO && mOrderState != OrderStatus.UPLOAD_PHOTO_MATERIAL
                    && !mPicturePaths.isEmpty());
        }
    }

    /**
     * Empty or whitespace-only text sets the field back to null, which for a new baby disables the
     * button.
     */
    private final TextWatcher mAgeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mAge = Integer.parseInt(text);
            } else {
                mAge = null;
            }
            checkUploadBtn();
        }
    };
    /**
     * Same handling as the age watcher, for height.
     */
    private final TextWatcher mHeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mHeight = Integer.parseInt(text);
            } else {
                mHeight = null;
            }
            checkUploadBtn();
        }
    };
    /**
     * Same handling as the age watcher, for weight.
     */
    private final TextWatcher mWeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mWeight = Integer.parseInt(text);
            } else {
                mWeight = null;
            }
            checkUploadBtn();
        }
    };
    /**
     * Shared handler for the upload button and both gender buttons, dispatched by view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.upload_tv) {
            // With queued photos, resets the index and URL lists and disables the button so a
            // second tap cannot start a parallel chain; the chain ends in insert or update.
            // Without queued photos, it skips uploading and submits the current URL lists
            // directly.
            if (mPicturePaths != null && mPicturePaths.size() > 0) {
                mUploadPhotoIndex = 0;
                mFrontBustPhotoUrls.clear();
                mFrontFullPhotoUrls.clear();
                mLeftBustPhotoUrls.clear();
                mRightBustPhotoUrls.clear();
                BabyPhotoDisplayView item = mPicturePaths.get(mUploadPhotoIndex);
                binding.uploadTv.setEnabled(false);
                doUploadImage(item.getUrl(), item.getPhotoMaterialType());
            } else {
                if (mBabyId == null) {
                    insertBabyInfo(mOrderId, mGender, mAge, mHeight, mWeight, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                } else {
                    updateBabyInfo(mBabyId, mFrontBustPhotoUrls, mFrontFullPhotoUrls, mLeftBustPhotoUrls, mRightBustPhotoUrls);
                }
            }
        } else if (v.getId() == R.id.male_tv) {
            // Gender buttons act as a pair: selecting one deselects the other before the value is
            // stored and the button is rechecked.
            binding.maleTv.setSelected(true);
            binding.femaleTv.setSelected(false);
            mGender = 0;
            checkUploadBtn();
        } else if (v.getId() == R.id.female_tv) {
            binding.femaleTv.setSelected(true);
            binding.maleTv.setSelected(false);
            mGender = 1;
            checkUploadBtn();
        }
    };
}
