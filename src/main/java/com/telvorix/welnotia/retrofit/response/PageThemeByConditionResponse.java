/*
 * Wraps one Page of themes; page has no initializer, so getPage returns null if unset, while the
 * nested dataList starts empty.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

import java.util.ArrayList;
import java.util.List;

public class PageThemeByConditionResponse {
    private Page page;

    public Page getPage() {
        return page;
    }

    /** One page of themes plus the total count over all pages. */
    public static class Page {
        /**
         * Zero until set, and kept apart from dataList's size, which counts only this page.
         */
        private long total;
        private List<WelnoTiaThemeDisplayVo> dataList = new ArrayList<>();

        public long getTotal() {
            return total;
        }

        public List<WelnoTiaThemeDisplayVo> getDataList() {
            return dataList;
        }
    }
}
