package com.nordaro.wzssp.main.user;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 意见反馈: a plain screen, titled by its manifest label.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
