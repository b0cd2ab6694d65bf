/*
 * Keeps PhotoPreviewFragment's select button in step with the pager. On each page change it stores
 * the page index as the button's tag, which PictureClickListener reads to know which picture to
 * toggle.
 */
package app.welnotia.ui;

import androidx.viewpager.widget.ViewPager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.PictureItem;

public final class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final PhotoPreviewFragment owner;

    public PagerPageListener(PhotoPreviewFragment owner) {
        this.owner = owner;
    }

    // Shows the selection state of the picture at the given page.
    @Override
    public final void onPageSelected(int i) {

        PictureItem item = (PictureItem) owner.pictures.get(i);
        owner.binding.btnSelect.setSelected(item.isSelected);
        owner.binding.btnSelect.setTag(R.id.cb_pic, i);
    }

}
