/*
 * Reads resultStatus and memo out of the result map once, at construction.
 */
package com.lp.base.pay;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 returns; resultStatus "9000" is a payment made.
 */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so AlipayUtils treats it as a failure.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
