/*
 * Applies the result of a baby info request to its BabyInfoFragment, writing fields, form inputs
 * and four photo sections straight into the fragment's state and binding. Each callback first
 * returns when isFragmentInvalid() holds, so no view is touched on a gone fragment. onError shows
 * the exception message and sets every section's upload count label to 0. onSuccess copies id,
 * age, weight, height and gender, then runs one routine for the lists from getFrontalBust,
 * getFrontalFull, getLeftBust and getRightBust: entries in state 2 go to a separate failure grid,
 * the rest to the fragment's list and adapter. updateSaveButton() runs last.
 */
package app.welnotia.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;

import welnotia.adapter.PhotoSelectAdapter;
import network.ApiException;
import network.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a reference to its fragment, and everything it writes lives in that fragment, so the
 * fragment's record lists and adapters must be created before a success response arrives.
 */
public final class BabyInfoCallback extends ResponseCallback {
    public final BabyInfoFragment owner;

    public BabyInfoCallback(BabyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ApiException e) {
        // Checked before any context or binding access, since requireContext() throws on a
        // fragment that is no longer attached.
        if (owner.isFragmentInvalid()) {
            return;
        }
        ToastManager.showToast(owner.requireContext(), e.getMessage());
        // The error path shows zero for all four counts even if earlier data was loaded; each
        // resource string takes the count as its format argument.
        owner.binding.labelFour.setText(owner.getString(R.string.label_upload_four, 0));
        owner.binding.labelEight.setText(owner.getString(R.string.label_upload_nine, 0));
        owner.binding.labelFifteen.setText(owner.getString(R.string.label_upload_fifteen, 0));
        owner.binding.labelTwentyOne.setText(owner.getString(R.string.label_upload_twenty_one, 0));
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast runs before the validity check, so the argument must be an
        // OrderBabyInfoResponse or null.
        OrderBabyInfoResponse response = (OrderBabyInfoResponse) o;
        if (owner.isFragmentInvalid()) {
            return;
        }
        // A null response skips every update here but still reaches updateSaveButton() at the end.
        if (response != null) {
            // Fields are copied even when null, so a missing age, weight or height clears the
            // fragment's value, while the matching input below keeps its old text.
            owner.editedId = response.getBabyId();
            owner.babyAge = response.getAge();
            owner.babyWeight = response.getWeight();
            owner.babyHeight = response.getHeight();
            // Gender 0 selects labelSixteen and 1 selects subtitleView; any other value, e.g. 2,
            // clears both while babyGender still takes it. A null gender clears both and leaves
            // babyGender at its previous value.
            if (response.getGender() != null) {
                owner.babyGender = response.getGender();
                owner.binding.labelSixteen.setSelected(response.getGender() == 0);
                owner.binding.subtitleView.setSelected(response.getGender() == 1);
            } else {
                owner.binding.labelSixteen.setSelected(false);
                owner.binding.subtitleView.setSelected(false);
            }
            if (response.getAge() != null) {
                owner.binding.inputOne.setText(String.valueOf(response.getAge()));
            }
            if (response.getHeight() != null) {
                owner.binding.inputTwo.setText(String.valueOf(response.getHeight()));
            }
            if (response.getWeight() != null) {
                owner.binding.inputThree.setText(String.valueOf(response.getWeight()));
            }

            // First section; the same split repeats for the three lists below, each with its own
            // index field, record list, adapter, count label, failure group and grid.
            List<BabyPhotoDisplayView> prevWeightList = response.getFrontalBust();
            if (prevWeightList != null && prevWeightList.size() > 0) {
                // The index counts every entry, failed ones included; e.g. 5 entries with 2 in
                // state 2 give weightIndex 5, a label count of 3 and a failure grid of 2.
                owner.weightIndex = prevWeightList.size();
                List<BabyPhotoDisplayView> failedList = new ArrayList<>();
                for (BabyPhotoDisplayView prev : prevWeightList) {
                    // Entries in state 2 are routed to the failure grid; every other state is kept
                    // in the main list.
                    if (prev.getState() == 2) {
                        failedList.add(prev);
                    } else {
                        // Appended to the fragment's existing list rather than a fresh one, so
                        // entries already there stay.
                        owner.weightRecords.add(prev);
                    }
                }
                owner.binding.labelFour.setText(owner.getString(R.string.label_upload_four, owner.weightRecords.size()));
                // setData is only called with a non-empty list; when every entry failed, the
                // adapter keeps whatever data it had.
                if (owner.weightRecords.size() > 0) {
                    owner.weightAdapter.setData(owner.weightRecords);
                }
                if (failedList.size() > 0) {
                    owner.binding.groupOne.setVisibility(View.VISIBLE);
                    // Only the first failed entry's reason is shown, even when several failed.
                    owner.binding.labelThree.setText(failedList.get(0).getFailedReason());
                    // A new adapter, layout manager and decoration are set up on each response
                    // that has failures; the grid has 4 columns and the decoration gets dip2px(8)
                    // and dip2px(12).
                    PhotoSelectAdapter photoSelectAdapter = new PhotoSelectAdapter(1);
                    owner.binding.listOne.setLayoutManager(new GridLayoutManager(owner.requireContext(), 4));
                    owner.binding.listOne.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2 * 4), CommonUtils.dip2px(4 * 3), false));
                    owner.binding.listOne.setAdapter(photoSelectAdapter);
                    // Each section passes its own second argument to TextConsumer: 0 here, then 1,
                    // 2 and 3 in the sections below.
                    photoSelectAdapter.failureCallback = new TextConsumer(this, 0);
                    // The data list is assigned directly, so notifyDataSetChanged() is what makes
                    // the grid redraw.
                    photoSelectAdapter.data = failedList;
                    photoSelectAdapter.notifyDataSetChanged();
                } else {
                    owner.binding.groupOne.setVisibility(View.GONE);
                }
            } else {
                // An absent or empty list resets the label to 0 and hides the failure group; the
                // index field and record list keep their values.
                owner.binding.labelFour.setText(owner.getString(R.string.label_upload_four, 0));
                owner.binding.groupOne.setVisibility(View.GONE);
            }

            // Second section: getFrontalFull fills photos and heightAdapter, counted in labelEight
            // with label_upload_nine.
            List<BabyPhotoDisplayView> prevHeightList = response.getFrontalFull();
            if (prevHeightList != null && prevHeightList.size() > 0) {
                owner.heightIndex = prevHeightList.size();
                List<BabyPhotoDisplayView> failedList = new ArrayList<>();
                for (BabyPhotoDisplayView prev : prevHeightList) {
                    if (prev.getState() == 2) {
                        failedList.add(prev);
                    } else {
                        owner.photos.add(prev);
                    }
                }
                owner.binding.labelEight.setText(owner.getString(R.string.label_upload_nine, owner.photos.size()));
                if (owner.photos.size() > 0) {
                    owner.heightAdapter.setData(owner.photos);
                }
                if (failedList.size() > 0) {
                    owner.binding.groupTwo.setVisibility(View.VISIBLE);
                    owner.binding.labelSeven.setText(failedList.get(0).getFailedReason());
                    PhotoSelectAdapter photoSelectAdapter = new PhotoSelectAdapter(1);
                    owner.binding.listThree.setLayoutManager(new GridLayoutManager(owner.requireContext(), 4));
                    owner.binding.listThree.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2 * 4), CommonUtils.dip2px(4 * 3), false));
                    owner.binding.listThree.setAdapter(photoSelectAdapter);
                    photoSelectAdapter.failureCallback = new TextConsumer(this, 1);
                    photoSelectAdapter.data = failedList;
                    photoSelectAdapter.notifyDataSetChanged();
                } else {
                    owner.binding.groupTwo.setVisibility(View.GONE);
                }
            } else {
                owner.binding.labelEight.setText(owner.getString(R.string.label_upload_nine, 0));
                owner.binding.groupTwo.setVisibility(View.GONE);
            }

            // Third section: getLeftBust fills heightRecords and headAdapter, with TextConsumer
            // index 2.
            List<BabyPhotoDisplayView> prevHeadList = response.getLeftBust();
            if (prevHeadList != null && prevHeadList.size() > 0) {
                owner.headIndex = prevHeadList.size();
                List<BabyPhotoDisplayView> failedList = new ArrayList<>();
                for (BabyPhotoDisplayView prev : prevHeadList) {
                    if (prev.getState() == 2) {
                        failedList.add(prev);
                    } else {
                        owner.heightRecords.add(prev);
                    }
                }
                owner.binding.labelFifteen.setText(owner.getString(R.string.label_upload_fifteen, owner.heightRecords.size()));
                if (owner.heightRecords.size() > 0) {
                    owner.headAdapter.setData(owner.heightRecords);
                }
                if (failedList.size() > 0) {
                    owner.binding.groupThree.setVisibility(View.VISIBLE);
                    owner.binding.labelThirteen.setText(failedList.get(0).getFailedReason());
                    PhotoSelectAdapter photoSelectAdapter = new PhotoSelectAdapter(1);
                    owner.binding.listFive.setLayoutManager(new GridLayoutManager(owner.requireContext(), 4));
                    owner.binding.listFive.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2 * 4), CommonUtils.dip2px(4 * 3), false));
                    owner.binding.listFive.setAdapter(photoSelectAdapter);
                    photoSelectAdapter.failureCallback = new TextConsumer(this, 2);
                    photoSelectAdapter.data = failedList;
                    photoSelectAdapter.notifyDataSetChanged();
                } else {
                    owner.binding.groupThree.setVisibility(View.GONE);
                }
            } else {
                owner.binding.labelFifteen.setText(owner.getString(R.string.label_upload_fifteen, 0));
                owner.binding.groupThree.setVisibility(View.GONE);
            }

            // Fourth section: getRightBust fills headRecords and photoAdapter; its full size goes
            // into uploadCount rather than an index field.
            List<BabyPhotoDisplayView> prevHeadExtraList = response.getRightBust();
            if (prevHeadExtraList != null && prevHeadExtraList.size() > 0) {
                owner.uploadCount = prevHeadExtraList.size();
                List<BabyPhotoDisplayView> failedList = new ArrayList<>();
                for (BabyPhotoDisplayView prev : prevHeadExtraList) {
                    if (prev.getState() == 2) {
                        failedList.add(prev);
                    } else {
                        owner.headRecords.add(prev);
                    }
                }
                owner.binding.labelTwentyOne.setText(owner.getString(R.string.label_upload_twenty_one, owner.headRecords.size()));
                if (owner.headRecords.size() > 0) {
                    owner.photoAdapter.setData(owner.headRecords);
                }
                if (failedList.size() > 0) {
                    owner.binding.groupFour.setVisibility(View.VISIBLE);
                    owner.binding.labelNineteen.setText(failedList.get(0).getFailedReason());
                    PhotoSelectAdapter photoSelectAdapter = new PhotoSelectAdapter(1);
                    owner.binding.listSeven.setLayoutManager(new GridLayoutManager(owner.requireContext(), 4));
                    owner.binding.listSeven.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2 * 4), CommonUtils.dip2px(4 * 3), false));
                    owner.binding.listSeven.setAdapter(photoSelectAdapter);
                    photoSelectAdapter.failureCallback = new TextConsumer(this, 3);
                    photoSelectAdapter.data = failedList;
                    photoSelectAdapter.notifyDataSetChanged();
                } else {
                    owner.binding.groupFour.setVisibility(View.GONE);
                }
            } else {
                owner.binding.labelTwentyOne.setText(owner.getString(R.string.label_upload_twenty_one, 0));
                owner.binding.groupFour.setVisibility(View.GONE);
            }
        }
        // Runs after all fields and lists are updated, and also for a null response, so the save
        // state reflects whatever was loaded.
        owner.updateSaveButton();
    }
}
