package com.telvorix.welnotia.eventbus;

/**
 * Distinct integer codes, 1 through 6, identifying the kinds of app events.
 */
public interface LoopBackEventType {
    int WXPaySuccessAction = 0x01;
    int WXPayErrorAction = 0x02;
    int LoginAction = 0x03;
    int LogoutAction = 0x04;
    int CollectAction = 0x05;
    int CancelCollectAction = 0x06;
}
