/*
 * Holds the session and the picker choices in one in-memory instance, with no persistence.
 * setCurrentUser sets the user and token together, while cleanUserToken drops only the token. The
 * pickers write the community, unit and room here, and picking a new community clears the unit id.
 * The push alias code reads the current user's id from here.
 */
package com.nordaro.wzssp.utils.manager;

import com.nordaro.wzssp.base.commonbean.UserInfoBean;
import com.nordaro.wzssp.main.bean.GetUserStateBean;

/**
 * The logged-in user, its token and state, and the community, unit and room the pickers chose.
 * Kept in memory.
 */
public class SSPMgr {

    private static final SSPMgr INSTANCE = new SSPMgr();

    private UserInfoBean.UserInfo currentUser;
    /**
     * Sent as the TwiAuth header by the pickers; null after cleanUserToken.
     */
    private String userToken;
    private GetUserStateBean.DataBean mCurrentUserState;
    private String managerFacePassCommunityId;
    private String unitId;
    /**
     * Set together with unitId when a unit is picked, and read back to answer key_unit.
     */
    private String unitName;
    private String houseNumber;
    private String houseId;

    public static SSPMgr getInstance() {
        return INSTANCE;
    }

    public void setCurrentUser(UserInfoBean.UserInfo user, String token) {
        currentUser = user;
        userToken = token;
    }

    public UserInfoBean.UserInfo getCurrentUser() {
        return currentUser;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * The user stays set, so callers of getCurrentUser still see it.
     */
    public void cleanUserToken() {
        userToken = null;
    }

    public GetUserStateBean.DataBean getmCurrentUserState() {
        return mCurrentUserState;
    }

    public void setmCurrentUserState(GetUserStateBean.DataBean state) {
        mCurrentUserState = state;
    }

    public String getManagerFacePassCommunityId() {
        return managerFacePassCommunityId;
    }

    public void setManagerFacePassCommunityId(String communityId) {
        managerFacePassCommunityId = communityId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
