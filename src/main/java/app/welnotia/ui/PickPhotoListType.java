package app.welnotia.ui;

import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.List;

import reflection.TypeReference;

/**
 * Subclassing keeps List<PickPhotoBean> in the generic superclass, which erasure would otherwise
 * drop.
 */
class PickPhotoListType extends TypeReference<List<PickPhotoBean>> {
}
