package com.nordaro.wzssp.main.console.securityreport;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * A list of id and name pairs: the circle types, and also the communities, units and rooms the
 * pickers list.
 */
public class SecurityLoopTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
