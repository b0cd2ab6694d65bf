package com.telvorix.welnotia.retrofit.bean;

/**
 * Goods item of the create-order requests. No code in the tree builds or reads one yet (the
 * theme-select page that fills it is missing), so it has no members.
 */
public class WelnoTiaOrderGoodsItem {
}
