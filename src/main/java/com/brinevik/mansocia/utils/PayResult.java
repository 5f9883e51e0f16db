/*
 * Reads the status and result entries from a payment answer map. The result string is parsed with
 * Gson into nested beans that reach down to out_trade_no.
 */
package com.brinevik.mansocia.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus ("9000" is paid) and the result JSON.
 */
public class PayResult {
    private String resultStatus;
    private ResultBean resultBean;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null. An empty or missing result leaves only resultBean
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {
        /**
         * Field names match the JSON keys, since Gson maps by name.
         */
        public AppPayResponse alipay_trade_app_pay_response;
    }

    public static class AppPayResponse {
        public String out_trade_no;
    }
}
