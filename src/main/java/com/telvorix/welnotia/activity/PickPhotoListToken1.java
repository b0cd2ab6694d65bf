package com.telvorix.welnotia.activity;

import com.google.gson.reflect.TypeToken;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.List;

/**
 * Keeps List<PickPhotoBean> for Gson when PickPhotoActivity.handleResult reads a photo list back from JSON.
 */
class PickPhotoListToken1 extends TypeToken<List<PickPhotoBean>> {
}
