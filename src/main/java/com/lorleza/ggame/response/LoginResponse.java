/*
 * Gson target for the login answer; the tests call getData().getUser_id() to learn the logged-in
 * id.
 */
package com.lorleza.ggame.response;

import com.lorleza.netlib.bean.ResponseBaseBean;

/**
 * Response body of a login, with the user in data.
 */
public class LoginResponse extends ResponseBaseBean {

    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Both fields stay 0 when the JSON lacks them, and data stays null when the body has no
         * data object.
         */
        public int user_id;
        public int type;

        public int getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }
    }
}
