/*
 * Holds two token strings, an int total and two TeacherLoginEntity lists, list and nlist, each
 * stored by reference exactly as given to its setter, with no checks between them.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class TeacherLoginData {

    private String token;

    private String hikToken;

    /**
     * Primitive int, so it defaults to 0 rather than null, and it is set independently of either
     * list's size.
     */
    private int total;
    private List<TeacherLoginEntity> list;
    private List<TeacherLoginEntity> nlist;

    public List<TeacherLoginEntity> getNlist() {
        return nlist;
    }

    public void setNlist(List<TeacherLoginEntity> nlist) {
        this.nlist = nlist;
    }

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

    public void setList(List<TeacherLoginEntity> list) {
        this.list = list;
    }
    public List<TeacherLoginEntity> getList() {
        return list;
    }

}
