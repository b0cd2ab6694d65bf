/*
 * Subclassing TypeToken keeps List<PickPhotoBean> readable at runtime for Gson.
 */
package app.welnotia.ui;

import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PickPhotoListType extends TypeToken<List<PickPhotoBean>> {

}
