/*
 * Shows the status of an album order: a waiting text and image while the state is either
 * processing value, and a complete text and image for every other state. It also has a
 * customer-service button that opens a mini program page through WXManager.
 */
package com.telvorix.welnotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.databinding.FragmentMakeAlbumWaitDeliveryBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.utils.WXManager;

public class MakeAlbumWaitDeliveryFragment extends BaseFragment<FragmentMakeAlbumWaitDeliveryBinding> {

    private int mOrderState;

    /**
     * The state travels in the arguments bundle and is read back in onCreate, before initView uses
     * it.
     */
    public static MakeAlbumWaitDeliveryFragment newInstance(int orderState) {
        MakeAlbumWaitDeliveryFragment fragment = new MakeAlbumWaitDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderState = getArguments().getInt("extra_order_state");
    }

    @Override
    protected FragmentMakeAlbumWaitDeliveryBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMakeAlbumWaitDeliveryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View rootView) {
        // Only ORDER_PROCESSING and PARENT_ORDER_PROCESSING select the waiting screen; any other
        // value falls to the complete branch.
        if (mOrderState == OrderStatus.ORDER_PROCESSING || mOrderState == OrderStatus.PARENT_ORDER_PROCESSING) {
            binding.descTv.setText(R.string.make_album_wait_text);
            binding.photoIv.setImageResource(R.drawable.img_make_album_processing);
        } else {
            binding.descTv.setText(R.string.make_album_complete_text);
            binding.photoIv.setImageResource(R.drawable.img_make_album_complete);
        }
        // The button opens the fixed "page_promotion/index" page whatever the order state.
        binding.customerServiceTv.setOnClickListener(v -> {
            WXManager.getInstance(getActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ORIGINAL_ID", "page_promotion/index");
        });
    }

}
