/*
 * Declares seven callbacks that an implementer receives for order events: failures and coded
 * messages with a status, item, selection and name updates, paging state, and a loaded
 * OrderDetailVo.
 */
package welnotia.adapter;

import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;

public interface OrderCallback {

        public void onFailure(int status, String error);

        public void onItemUpdated(Integer modelId, int maxPage, String orderModelId);

        public void onSelectionChanged(String theme, Integer status);

        public void onNameUpdated(String orderSerialNo);


        public void onCodeMessage(int status,String message);

        public void onPageChanged(String theme, Integer currentPage, Integer maxPage, boolean lastPage, int count);

        public void onOrderLoaded(OrderDetailVo detail);
    }
