/*
 * View helpers: reading an image's height-to-width ratio from size markers in its URL, and
 * scrolling a horizontal RecyclerView so that an item sits centred. Ratio parsing is a pure
 * function; the scroll work is posted to the view's message queue.
 */
package com.telvorix.welnotia.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    public static float parseImageRatio(String picUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            Pattern heightWidthTypePattern = Pattern.compile("&h=(\\d+)&w=(\\d+)");
            Pattern widthHeightTypePattern = Pattern.compile("W(\\d+)H(\\d+)");
            Matcher heightWidthMatcher = heightWidthTypePattern.matcher(picUrl);
            Matcher widthHeightMatcher = widthHeightTypePattern.matcher(picUrl);
            // The "&h=..&w=.." form is tried first; both forms return height divided by width,
            // e.g. "&h=300&w=400" or "W400H300" gives 0.75.
            if (heightWidthMatcher.find()) {
                float height = Integer.parseInt(heightWidthMatcher.group(1));
                float width = Integer.parseInt(heightWidthMatcher.group(2));
                return height / width;
            }
            if (widthHeightMatcher.find()) {
                float width = Integer.parseInt(widthHeightMatcher.group(2));
                float height = Integer.parseInt(widthHeightMatcher.group(1));
                return width / height;
            }
        }
        // 0 means the URL is empty or carries neither size marker.
        return 0f;
    }

    public static void scrollToPositionWithHorizontalCenter(RecyclerView recyclerView, int position, boolean smooth) {
        if (position < 0) {
            return;
        }
        // Posting lets pending layout finish first, so findViewByPosition can see the item's view.
        recyclerView.post(() -> {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            //判断可见范围，如果这个position已经可见，就只做居中操作
            if (view != null) {
                if (smooth) {
                    //得到view到recyclerView左边的距离
                    int fl = view.getLeft();
                    //计算需要滑动的x距离
                    int dx = fl - (recyclerView.getWidth() / 2 - view.getWidth() / 2);
                    //开始滑动
                    recyclerView.smoothScrollBy(dx, 0);
                } else {
                    //得到view到recyclerView左边的距离
                    int fl = view.getLeft();
                    //计算需要滑动的x距离
                    int dx = fl - (recyclerView.getWidth() / 2 - view.getWidth() / 2);
                    //开始滑动
                    recyclerView.scrollBy(dx, 0);
                }

            } else {
                // The item has no laid-out view, so it is only brought on screen, not centred.
                if (smooth) {
                    recyclerView.smoothScrollToPosition(position);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
        });
    }
}
