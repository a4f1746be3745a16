/*
 * One posting entry with text content, a date string, up to four image URLs, and details about the
 * school, student and relayer. Every field except id and relayerID has a setter, so those two can
 * only be read while the rest can be changed after loading. All numeric fields are boxed Integers
 * and may be null when absent.
 */
package com.jaldavik.chaui.model;

public class CPostingsDetails {

    private Integer id;
    private String content;
    private String date;
    /**
     * Images are held as four separate URL fields rather than a list, so at most four are stored;
     * an entry with fewer images leaves the remaining fields null.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String imgUrl4;
    private Integer parentType;
    /**
     * One of only two fields with no setter, together with id.
     */
    private Integer relayerID;
    private String relayerName;
    private Integer relayerType;
    private Integer schoolId;
    private String studentName;

    public Integer getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content and date can be replaced after loading, unlike id and relayerID.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl4() {
        return imgUrl4;
    }

    public void setImgUrl4(String imgUrl4) {
        this.imgUrl4 = imgUrl4;
    }

    public Integer getParentType() {
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public Integer getRelayerID() {
        return relayerID;
    }

    public String getRelayerName() {
        return relayerName;
    }

    public void setRelayerName(String relayerName) {
        this.relayerName = relayerName;
    }

    public Integer getRelayerType() {
        return relayerType;
    }

    /**
     * relayerType is a numeric code while relayerName carries the readable name.
     */
    public void setRelayerType(Integer relayerType) {
        this.relayerType = relayerType;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
