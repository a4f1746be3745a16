/*
 * Mutable holder for four Integer tallies (total, signin, leave, nosignin) and a list of
 * AttendStatistics rows, exposed through plain getters and setters. Nothing here checks that the
 * tallies agree with each other or with the list size, and unset counters stay null because they
 * are boxed.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class CAttendStatiticsInfo {

    private Integer total;
    private Integer signin;
    private Integer leave;
    private Integer nosignin;
    private List<AttendStatistics> data;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSignin() {
        return signin;
    }

    public void setSignin(Integer signin) {
        this.signin = signin;
    }

    public Integer getLeave() {
        return leave;
    }

    public void setLeave(Integer leave) {
        this.leave = leave;
    }

    public Integer getNosignin() {
        return nosignin;
    }

    public void setNosignin(Integer nosignin) {
        this.nosignin = nosignin;
    }

    public List<AttendStatistics> getData() {
        return data;
    }

    public void setData(List<AttendStatistics> data) {
        this.data = data;
    }


}
