/*
 * Holds one exam record: exam name and id, the exam school, NianJi and BanJi ids with their names,
 * teacher and operater ids, the student count and two dates. Each field has a getter/setter pair
 * that stores or returns it unchanged, with no validation or conversion, and every field starts
 * null.
 */
package com.jaldavik.chaui.model;

/**
 * 文 件 名: ExamInfo
 */
public class ExamInfo {

    /**
     * Identifiers are Strings, so compare them with equals, not ==.
     */
    private String id;

    private String examNameId;
    /**
     * A single String, not a collection; nothing here splits it or checks its format.
     */
    private String stuentIdList;
    /**
     * Boxed Integer: it is null until set, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer studentCount;
    /**
     * Also a single String; any list structure inside it is not parsed here.
     */
    private String subjectNameList;
    private String examSchoolId;
    private String examSchoolName;
    private String examNianJiId;
    private String examNianJiName;
    private String examBanJiId;
    private String examBanJiName;
    private String teacherId;
    private String examName;
    private String operaterId;
    /**
     * Both dates are kept as text; no parsing or format check happens, so any string, including
     * null, is accepted.
     */
    private String examDate;
    private String createDate;

    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as given, so passing null clears a field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getExamNameId() {
        return examNameId;
    }

    public void setExamNameId(String examNameId) {
        this.examNameId = examNameId;
    }

    public String getStuentIdList() {
        return stuentIdList;
    }

    public void setStuentIdList(String stuentIdList) {
        this.stuentIdList = stuentIdList;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }

    public String getSubjectNameList() {
        return subjectNameList;
    }

    public void setSubjectNameList(String subjectNameList) {
        this.subjectNameList = subjectNameList;
    }

    public String getExamSchoolId() {
        return examSchoolId;
    }

    public void setExamSchoolId(String examSchoolId) {
        this.examSchoolId = examSchoolId;
    }

    public String getExamSchoolName() {
        return examSchoolName;
    }

    public void setExamSchoolName(String examSchoolName) {
        this.examSchoolName = examSchoolName;
    }

    public String getExamNianJiId() {
        return examNianJiId;
    }

    public void setExamNianJiId(String examNianJiId) {
        this.examNianJiId = examNianJiId;
    }

    public String getExamNianJiName() {
        return examNianJiName;
    }

    public void setExamNianJiName(String examNianJiName) {
        this.examNianJiName = examNianJiName;
    }

    public String getExamBanJiId() {
        return examBanJiId;
    }

    public void setExamBanJiId(String examBanJiId) {
        this.examBanJiId = examBanJiId;
    }

    public String getExamBanJiName() {
        return examBanJiName;
    }

    public void setExamBanJiName(String examBanJiName) {
        this.examBanJiName = examBanJiName;
    }

    public String getOperaterId() {
        return operaterId;
    }

    public void setOperaterId(String operaterId) {
        this.operaterId = operaterId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
