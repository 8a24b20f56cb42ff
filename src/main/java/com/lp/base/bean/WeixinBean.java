/*
 * Reply of api/pay/wechat (IstposApi.getWeiXin): msg, state, and data with the WeChat Pay app
 * parameters that the server prepares for an order.
 */
package com.lp.base.bean;

public class WeixinBean {
    private String msg;
    private int state;
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * All six values are Strings, timestamp too, so no numeric parsing happens when they are
         * read.
         */
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
