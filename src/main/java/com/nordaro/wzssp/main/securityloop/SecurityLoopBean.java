/*
 * Gson fills these fields by name from the server's JSON, as NordaRoCallBack converts it.
 */
package com.nordaro.wzssp.main.securityloop;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The articles of one circle type, newest first.
 */
public class SecurityLoopBean extends BaseBean {

    /**
     * Null when the reply carries no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
