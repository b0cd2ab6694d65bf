/*
 * Feeds a Spinner with folder names: getView builds the collapsed toolbar row and getDropDownView
 * the dropdown rows, both showing the name in android.R.id.text1. Each view is tagged with the
 * layout it came from, so a recycled view made for one role is not reused for the other.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.welnotia.R;

import java.util.List;

/**
 * 相册图片selector适配器
 */
public class AlbumSpinnerAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> mFolders;

    public AlbumSpinnerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Empties the current list in place, so whoever else holds that list sees it empty too; no
     * notify call follows.
     */
    public void clear() {
        if (mFolders != null) {
            mFolders.clear();
        }
    }

    public void setData(List<String> folders) {
        // A different previous list is cleared in place before being replaced; passing the same
        // list again only notifies.
        if (mFolders != null && mFolders != folders) {
            mFolders.clear();
        }
        mFolders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFolders != null ? mFolders.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Unlike getTitle, this has no bounds check and needs setData to have been called first.
        return mFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view tagged for the toolbar layout is thrown away and a dropdown row is
        // inflated and tagged in its place.
        if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_album_spinner_item_dropdown, parent, false);
            convertView.setTag("DROPDOWN");
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getTitle(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The mirror case: a recycled dropdown row is replaced by a freshly inflated toolbar row.
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_album_spinner_item_toolbar, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getTitle(position));
        return convertView;
    }

    private String getTitle(int position) {
        // Out-of-range positions show an empty title instead of throwing, though mFolders must
        // still be non-null.
        return (position >= 0 && position < mFolders.size()) ? mFolders.get(position) : "";
    }
}
