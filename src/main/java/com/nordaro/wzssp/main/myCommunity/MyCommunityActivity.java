package com.nordaro.wzssp.main.myCommunity;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 我的社区: a plain screen, titled by its manifest label.
 */
public class MyCommunityActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
