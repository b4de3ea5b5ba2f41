/*
 * Parsed weather answer: the BaseBean envelope plus records holding the city name, the night and
 * day temperatures and the day's weather, all kept as received strings.
 */
package com.nordaro.wzssp.main.bean;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The city's weather of the day.
 */
public class WeatherBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        /**
         * The temperatures are strings, so any arithmetic needs parsing first.
         */
        private String nighttemp;
        private String daytemp;
        private String dayweather;

        public String getCity() {
            return city;
        }

        public String getNighttemp() {
            return nighttemp;
        }

        public String getDaytemp() {
            return daytemp;
        }

        public String getDayweather() {
            return dayweather;
        }
    }
}
