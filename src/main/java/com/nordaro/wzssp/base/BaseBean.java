package com.nordaro.wzssp.base;

/**
 * The envelope of every server answer; beans add their own data.
 */
public class BaseBean {

    private boolean success;
    private String errors;
    private int totalCount;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
