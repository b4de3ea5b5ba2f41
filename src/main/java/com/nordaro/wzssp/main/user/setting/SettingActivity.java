package com.nordaro.wzssp.main.user.setting;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 设置: a plain screen, titled by its manifest label.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
