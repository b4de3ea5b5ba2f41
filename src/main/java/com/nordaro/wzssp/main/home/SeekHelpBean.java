/*
 * Extends BaseBean's success, errors and count envelope with a list of name and phone entries;
 * having no setters, its fields are filled by a JSON mapper.
 */
package com.nordaro.wzssp.main.home;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The help numbers of the user's community.
 */
public class SeekHelpBean extends BaseBean {

    /**
     * Gson leaves this null when the JSON has no data key, so check it before reading.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
