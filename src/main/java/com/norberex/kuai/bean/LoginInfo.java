package com.norberex.kuai.bean;

import java.io.Serializable;

/**
 * Content of the wx/login reply: the token sent as "authorization" and the user id.
 */
public class LoginInfo implements Serializable {

    private String authorization;
    private String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }
}
