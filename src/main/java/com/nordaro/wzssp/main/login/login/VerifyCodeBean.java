package com.nordaro.wzssp.main.login.login;

import com.nordaro.wzssp.base.BaseBean;

/**
 * The answer to SendVerifyCode: the SMS code that was sent.
 */
public class VerifyCodeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
