/*
 * Ties the push alias to the user held in SSPMgr. Both methods therefore need a current user
 * there, and do nothing without one.
 */
package com.nordaro.wzssp.utils.xiaomi;

import android.app.Application;

import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.utils.manager.SSPMgr;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers the current user's id as the push alias, and removes it on logout.
 */
public class XiaomiPushUtils {

    private static final XiaomiPushUtils INSTANCE = new XiaomiPushUtils();

    public static XiaomiPushUtils getInstance() {
        return INSTANCE;
    }

    public void bindAccount(Application application) {
        UserInfoBean.UserInfo user = SSPMgr.getInstance().getCurrentUser();
        if (user != null) {
            MiPushClient.setAlias(application, user.getId(), null);
        }
    }

    /**
     * The user is read from SSPMgr, so this has to run before the user is cleared there.
     */
    public void unbindAccout(Application application) {
        UserInfoBean.UserInfo user = SSPMgr.getInstance().getCurrentUser();
        if (user != null) {
            MiPushClient.unsetAlias(application, user.getId(), null);
        }
    }
}
