/*
 * Parsed role answer: the BaseBean envelope plus a list of records, each holding three int flags
 * read through getters.
 */
package com.nordaro.wzssp.main.bean;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The user's roles: admin, security staff and guide (0 means no).
 */
public class GetUserStateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each flag is an int, not a boolean, so callers compare it with 0.
     */
    public static class DataBean {
        private int isadmin;
        private int issecurity;
        private int isguide;

        public int getIsadmin() {
            return isadmin;
        }

        public int getIssecurity() {
            return issecurity;
        }

        public int getIsguide() {
            return isguide;
        }
    }
}
