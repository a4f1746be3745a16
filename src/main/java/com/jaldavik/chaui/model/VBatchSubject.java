/*
 * Holds per-subject score figures for an exam batch: minimum, maximum and average as Float, plus
 * subject, batch, exam, school, NianJi, BanJi, teacher and operater ids and several names.
 * Accessors return or store values unchanged. Nothing here computes the figures or enforces
 * minScore ≤ aveScore ≤ maxScore.
 */
package com.jaldavik.chaui.model;

/**
 * 文 件 名: VBatchSubject
 */
public class VBatchSubject {

    /**
     * Identifiers are Strings, so compare them with equals, not ==.
     */
    private String id;
    private String examBatchId;
    private String subjectId;
    /**
     * The score fields are boxed Float, so each is null until set, and unboxing null into a float
     * throws NullPointerException.
     */
    private Float minScore;
    private Float maxScore;
    /**
     * aveScore is stored, not derived: calling setMinScore(50f) or setMaxScore leaves it as it
     * was.
     */
    private Float aveScore;
    private String examNianJiId;
    private String examBanJiId;
    private String examSchoolId;
    private String operaterId;
    private String teacherId;
    /**
     * examNameId and examName are stored independently; setting one does not change the other.
     */
    private String examNameId;
    private String examSchoolName;
    private String examNianJiName;
    private String examBanJiName;
    private String examName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExamBatchId() {
        return examBatchId;
    }

    public void setExamBatchId(String examBatchId) {
        this.examBatchId = examBatchId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public Float getMinScore() {
        return minScore;
    }

    /**
     * No check against maxScore is made, so a minimum above the maximum is kept as given.
     */
    public void setMinScore(Float minScore) {
        this.minScore = minScore;
    }

    public Float getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(Float maxScore) {
        this.maxScore = maxScore;
    }

    public Float getAveScore() {
        return aveScore;
    }

    public void setAveScore(Float aveScore) {
        this.aveScore = aveScore;
    }

    public String getExamNianJiId() {
        return examNianJiId;
    }

    public void setExamNianJiId(String examNianJiId) {
        this.examNianJiId = examNianJiId;
    }

    public String getExamBanJiId() {
        return examBanJiId;
    }

    public void setExamBanJiId(String examBanJiId) {
        this.examBanJiId = examBanJiId;
    }

    public String getExamSchoolId() {
        return examSchoolId;
    }

    public void setExamSchoolId(String examSchoolId) {
        this.examSchoolId = examSchoolId;
    }

    public String getOperaterId() {
        return operaterId;
    }

    public void setOperaterId(String operaterId) {
        this.operaterId = operaterId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getExamNameId() {
        return examNameId;
    }

    public void setExamNameId(String examNameId) {
        this.examNameId = examNameId;
    }

    public String getExamSchoolName() {
        return examSchoolName;
    }

    public void setExamSchoolName(String examSchoolName) {
        this.examSchoolName = examSchoolName;
    }

    public String getExamNianJiName() {
        return examNianJiName;
    }

    public void setExamNianJiName(String examNianJiName) {
        this.examNianJiName = examNianJiName;
    }

    public String getExamBanJiName() {
        return examBanJiName;
    }

    public void setExamBanJiName(String examBanJiName) {
        this.examBanJiName = examBanJiName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
