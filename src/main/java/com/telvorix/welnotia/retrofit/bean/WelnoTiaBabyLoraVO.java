package com.telvorix.welnotia.retrofit.bean;

/** Element of the baby/adult info lists; the code only counts the entries. */
public class WelnoTiaBabyLoraVO {
}
