/*
 * Holds a login payload: two token strings, a total count and a list of LoginEntity records,
 * through plain accessors.
 */
package com.jaldavik.chaui.model;

import java.util.List;

/**
 * 文 件 名: LoginData
 */
public class LoginData {

    private String token;
    private String hikToken;
    /**
     * A primitive int, so it reads 0, not null, when never set.
     */
    private int total;
    private List<LoginEntity> list;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getHikToken() {
        return hikToken;
    }

    public void setHikToken(String hikToken) {
        this.hikToken = hikToken;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList.
     */
    public void setList(List<LoginEntity> list) {
        this.list = list;
    }

    public List<LoginEntity> getList() {
        return list;
    }
}
