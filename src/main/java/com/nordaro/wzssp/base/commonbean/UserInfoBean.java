/*
 * Holds a parsed answer about users: the envelope fields inherited from BaseBean, a token, and a
 * list of user records whose fields are only read through getters.
 */
package com.nordaro.wzssp.base.commonbean;

import com.nordaro.wzssp.base.BaseBean;

import java.util.List;

/**
 * The user records of GetUserInfo; UserLogin adds the new token.
 */
public class UserInfoBean extends BaseBean {

    private String token;
    /**
     * LoginActivity keeps only the first record of this list as the current user.
     */
    private List<UserInfo> data;

    /**
     * LoginActivity stores this together with the first user record.
     */
    public String getToken() {
        return token;
    }

    public List<UserInfo> getData() {
        return data;
    }

    /**
     * Static, so it can be built without an enclosing UserInfoBean; every field is a string, the
     * ids included.
     */
    public static class UserInfo {
        private String id;
        private String realName;
        private String nikename;
        private String phoneNum;
        private String headUrl;
        private String complexId;
        private String complex;
        private String allowareaId;
        private String allowarea;
        private String houseId;
        private String house;
        private String bur;
        private String faceStateMsg;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getNikename() {
            return nikename;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getComplexId() {
            return complexId;
        }

        public String getComplex() {
            return complex;
        }

        public String getAllowareaId() {
            return allowareaId;
        }

        public String getAllowarea() {
            return allowarea;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouse() {
            return house;
        }

        public String getBur() {
            return bur;
        }

        public String getFaceStateMsg() {
            return faceStateMsg;
        }
    }
}
