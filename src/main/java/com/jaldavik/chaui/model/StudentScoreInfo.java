/*
 * Holds one student's scores for an exam batch: ids for the student, batch, exam, exam school,
 * NianJi and BanJi, two Float totals (main and all), and an Integer class and grade rank for each.
 * Every getter/setter pair returns or stores its field unchanged. Nothing here computes totals or
 * ranks, or checks that they agree. Every field starts null.
 */
package com.jaldavik.chaui.model;

/**
 * 文 件 名: StudentScoreInfo
 */
public class StudentScoreInfo {

    private String id;

    private String studentId;
    private String studentName;
    private String batchId;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String rowItem;
    /**
     * Both totals are single-precision Float: null until set, and unboxing null throws. A value
     * such as 0.1 is stored only approximately, so comparisons need a tolerance rather than ==.
     */
    private Float mainTotal;
    /**
     * Ranks are boxed Integers with no check for range or sign; null means never set.
     */
    private Integer mainRankClass;
    private Integer mainRankGrade;
    private Float allTotal;
    private Integer allRankClass;
    /**
     * This spelling is repeated in getAlrRankGrade and setAlrRankGrade, so any caller must use it
     * as it stands.
     */
    private Integer alrRankGrade;
    private String examSchoolId;
    private String examNameId;
    private String examNianJiId;
    private String examNianJiName;
    private String examBanJiId;
    private String examBanJiName;
    /**
     * A single String rather than a list; nothing here splits it.
     */
    private String subjectNameList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getRowItem() {
        return rowItem;
    }

    public void setRowItem(String rowItem) {
        this.rowItem = rowItem;
    }

    public Float getMainTotal() {
        return mainTotal;
    }

    /**
     * Accepts any value, including null or a negative number, and updates no rank.
     */
    public void setMainTotal(Float mainTotal) {
        this.mainTotal = mainTotal;
    }

    public Integer getMainRankClass() {
        return mainRankClass;
    }

    public void setMainRankClass(Integer mainRankClass) {
        this.mainRankClass = mainRankClass;
    }

    public Integer getMainRankGrade() {
        return mainRankGrade;
    }

    public void setMainRankGrade(Integer mainRankGrade) {
        this.mainRankGrade = mainRankGrade;
    }

    public Float getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(Float allTotal) {
        this.allTotal = allTotal;
    }

    public Integer getAllRankClass() {
        return allRankClass;
    }

    public void setAllRankClass(Integer allRankClass) {
        this.allRankClass = allRankClass;
    }

    public Integer getAlrRankGrade() {
        return alrRankGrade;
    }

    public void setAlrRankGrade(Integer alrRankGrade) {
        this.alrRankGrade = alrRankGrade;
    }

    public String getExamSchoolId() {
        return examSchoolId;
    }

    public void setExamSchoolId(String examSchoolId) {
        this.examSchoolId = examSchoolId;
    }

    public String getExamNameId() {
        return examNameId;
    }

    public void setExamNameId(String examNameId) {
        this.examNameId = examNameId;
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

    public String getSubjectNameList() {
        return subjectNameList;
    }

    public void setSubjectNameList(String subjectNameList) {
        this.subjectNameList = subjectNameList;
    }
}
