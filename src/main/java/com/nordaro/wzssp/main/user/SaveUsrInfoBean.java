package com.nordaro.wzssp.main.user;

import com.nordaro.wzssp.base.BaseBean;

/**
 * The answer to SaveUserInfo, which carries no data.
 */
public class SaveUsrInfoBean extends BaseBean {
}
