/*
 * Success carries nothing; failure passes a memo string.
 */
package com.lp.base.pay;

/**
 * What a payment screen does with the outcome of an Alipay payment.
 */
public interface PayResultLinstener {
    void resultPaySueccess();

    void resultPayFail(String memo);
}
