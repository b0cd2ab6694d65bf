/*
 * Integer codes naming the available payment methods.
 */
package com.telvorix.welnotia.retrofit.constant;

public interface PayPlatform {
    int ALIPAY = 0;
    int WECHAT_PAY = 1;
    int EXCHANGE_CODE = 100;
    int DISTRIBUTOR_VOUCHER = 101;
}
