/*
 * Read-only call log entry: call type, dial result and parent type as Integer codes, plus the
 * device name and dial date as text.
 */
package com.jaldavik.chaui.model;

public class CallRecords {

    private Integer callType;
    private Integer dialResults;
    private Integer parentType;
    private String deviceName;
    private String dialDate;

    public Integer getCallType() {
        return callType;
    }

    public Integer getDialResults() {
        return dialResults;
    }

    public Integer getParentType() {
        return parentType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDialDate() {
        return dialDate;
    }
}
