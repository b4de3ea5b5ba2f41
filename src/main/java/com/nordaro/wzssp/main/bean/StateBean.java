package com.nordaro.wzssp.main.bean;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The city's combat readiness; state 0 means not on combat readiness.
 */
public class StateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int state;

        public int getState() {
            return state;
        }
    }
}
