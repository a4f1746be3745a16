/*
 * Describes the backend's HTTP contract as a Retrofit service interface. Each method maps to one
 * POST path relative to a base URL and returns an unexecuted Call whose response body is converted
 * into the named model type. Most methods take a token as their first argument; only the two
 * logins, getvcode, register, findPasswd, appVersion and getAllGrades send none. Form-encoded
 * methods put every argument in the request body. The multipart upload methods put identifiers in
 * the URL query string and the image in the body.
 */
package com.jaldavik.chaui.util;

import com.jaldavik.chaui.model.AttendanceRootBean;
import com.jaldavik.chaui.model.CPostingDetailsBean;
import com.jaldavik.chaui.model.ChildBeank;
import com.jaldavik.chaui.model.ChildParentsRootBean;
import com.jaldavik.chaui.model.ExamInfoRoot;
import com.jaldavik.chaui.model.FaceUpdateResultRootBean;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.GradeInfoBean;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.LeaveMsgsBean;
import com.jaldavik.chaui.model.LeaveTakeRootBean;
import com.jaldavik.chaui.model.LoginBeank;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.model.PayBean;
import com.jaldavik.chaui.model.PickupRecordRootBean;
import com.jaldavik.chaui.model.RecordsRoot;
import com.jaldavik.chaui.model.SetmealBean;
import com.jaldavik.chaui.model.StudentScoreInfoRoot;
import com.jaldavik.chaui.model.UserBeank;
import com.jaldavik.chaui.model.VBatchSubjectRoot;
import com.jaldavik.chaui.model.VersionBean;
import com.jaldavik.chaui.model.parent.TeacherLmsgFlagInfoRoot;
import com.jaldavik.chaui.model.teacher.AttendStatisticsBean;
import com.jaldavik.chaui.model.teacher.ClassDataBean;
import com.jaldavik.chaui.model.teacher.ClassPostingsBean;
import com.jaldavik.chaui.model.teacher.ClassScoreInfoRoot;
import com.jaldavik.chaui.model.teacher.PLeaveMsgsBean;
import com.jaldavik.chaui.model.teacher.PLmsgListDataBean;
import com.jaldavik.chaui.model.teacher.StaffInfoBean;
import com.jaldavik.chaui.model.teacher.StudentAttendInfoBean;
import com.jaldavik.chaui.model.teacher.StudentInfoBean;
import com.jaldavik.chaui.model.teacher.SubjectInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginBeank;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime. No method names a converter, so turning a
 * response into the bean types depends on how the Retrofit instance is configured.
 */
public interface MgrService {

    /**
     * Holds two address constants, each passed through Utils.serverUrl when the nested interface
     * is first initialised. Both literals end in a slash, which Retrofit requires of a base URL
     * before relative paths like parent/login can resolve against it.
     */
    public interface URL {
        //接口地址
        String TEXT_ = Utils.serverUrl("http://203.0.113.1:8088/app/");
        //APP升级地址
        String APP_UPDATE_TEXT_ = Utils.serverUrl("http://203.0.113.2:80/app/update/");
    }


    /**
     * Credentials travel as form fields in the POST body, not in the URL. Retrofit leaves a null
     * argument out of the body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("parent/login")
    Call<LoginBeank> parentLogin(
            @Field("account") String account,
            @Field("password") String password
    );

    /**
     * Uses the same field keys as parentLogin but posts to teacher/nlogin and parses into
     * TeacherLoginBeank, so the caller must pick the method that matches the role.
     */
    @FormUrlEncoded
    @POST("teacher/nlogin")
    Call<TeacherLoginBeank> teacherLogin(
            @Field("account") String account,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("parent/myChildren")
    Call<ChildBeank> myChildren(
            @Field("token") String token
    );

    /**
     * The date goes as a plain String with no formatting applied here, so it must already be in
     * the form the server expects.
     */
    @FormUrlEncoded
    @POST("parent/pickupRecords")
    Call<PickupRecordRootBean> pickupRecords(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("schoolId") String schoolId,
            @Field("pickupDate") String pickupDate
    );

    /**
     * Shares AttendanceRootBean with the two teacher attendance calls below, so one response model
     * serves all three. Only the identifying key differs: studentId here, staffId there.
     */
    @FormUrlEncoded
    @POST("parent/attendRecords")
    Call<AttendanceRootBean> attendRecords(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("schoolId") String schoolId,
            @Field("attendDate") String attendDate
    );

    @FormUrlEncoded
    @POST("teacher/getTeacherAttendRecords")
    Call<AttendanceRootBean> getTeacherAttendRecords(
            @Field("token") String token,
            @Field("staffId") String staffId,
            @Field("schoolId") String schoolId,
            @Field("attendDate") String attendDate
    );

    /**
     * Takes schoolId before staffId, the reverse of getTeacherAttendRecords. Retrofit keys fields
     * by annotation name, so only positional Java callers are affected by the order.
     */
    @FormUrlEncoded
    @POST("teacher/getTemperatureDetails")
    Call<AttendanceRootBean> getTemperatureDetails(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("staffId") String staffId,
            @Field("attendDate") String attendDate
    );

    @FormUrlEncoded
    @POST("parent/getChildParents")
    Call<ChildParentsRootBean> getChildParents(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("studentId") String studentId
    );

    @FormUrlEncoded
    @POST("user/myinfo")
    Call<UserBeank> myinfo(
            @Field("token") String token
    );

    /**
     * The int type is written into the body as its decimal text; for example, 2 becomes type=2.
     */
    @FormUrlEncoded
    @POST("user/getVcode")
    Call<Generic> getvcode(
            @Field("mphone") String mphone,
            @Field("type") int type
    );

    @FormUrlEncoded
    @POST("user/register")
    Call<Generic> register(
            @Field("account") String account,
            @Field("password") String password,
            @Field("vcode") String vcode
    );

    /**
     * The Java parameter newPasswd is sent under the lowercase key newpasswd. Renaming the
     * parameter changes nothing on the wire; editing the annotation string does.
     */
    @FormUrlEncoded
    @POST("user/findPasswd")
    Call<LoginBeank> findPasswd(
            @Field("account") String account,
            @Field("newpasswd") String newPasswd,
            @Field("vcode") String vcode
    );

    @FormUrlEncoded
    @POST("user/logout")
    Call<Generic> logout(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("setting/sendFeedback")
    Call<Generic> sendFeedback(
            @Field("token") String token,
            @Field("feedback") String feedback
    );

    /**
     * Sends no token, so it can be called without a session. apptype is converted to its decimal
     * text like any int field.
     */
    @FormUrlEncoded
    @POST("getAppVersion")
    Call<VersionBean> appVersion(@Field("apptype") int apptype);

    @Multipart
    @POST("collect/parentFace")
    Call<Generic> parentFace(
            @Query("token") String token,
            @Query("parentId") String parentId,
            @Query("schoolId") String schoolId,
            @Part MultipartBody.Part file
    );

    @Multipart
    @POST("collect/childFace")
    Call<Generic> childFace(
            @Query("token") String token,
            @Query("studentId") String studentId,
            @Query("schoolId") String schoolId,
            @Part MultipartBody.Part file
    );

    /**
     * Identifies the person by teacherId, whereas getFaceUpdateResult below uses staffId for
     * staff.
     */
    @Multipart
    @POST("collect/teacherFace")
    Call<Generic> teacherFace(
            @Query("token") String token,
            @Query("teacherId") String teacherId,
            @Query("schoolId") String schoolId,
            @Part MultipartBody.Part file
    );

    /**
     * Carries student, parent and staff ids plus a type in one form. Passing null for an id drops
     * that key from the body, so only the non-null ids reach the server.
     */
    @FormUrlEncoded
    @POST("collect/getFaceUpdateResult")
    Call<FaceUpdateResultRootBean> getFaceUpdateResult(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("studentId") String studentId,
            @Field("parentId") String parentId,
            @Field("staffId") String staffId,
            @Field("type") String type
    );

    /**
     * duration and msgType are Strings, so any numeric value is sent exactly as the caller
     * formatted it.
     */
    @FormUrlEncoded
    @POST("phone/sendLeaveMsg")
    Call<Generic> sendLeaveMsg(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("schoolId") String schoolId,
            @Field("parentId") String parentId,
            @Field("duration") String duration,
            @Field("msgType") String msgType,
            @Field("msg") String msg
    );

    /**
     * Pages by pageno alone with no pagesize field, unlike the teacher list calls below, which
     * send both.
     */
    @FormUrlEncoded
    @POST("phone/leaveMsgs")
    Call<LeaveMsgsBean> leaveMsgs(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("parentId") String parentId,
            @Field("schoolId") String schoolId,
            @Field("pageno") String pageno
    );

    /**
     * Identifies the child by studentId and schoolId only; unlike leaveMsgs, no parentId is sent.
     */
    @FormUrlEncoded
    @POST("phone/dialRecords")
    Call<RecordsRoot> dialRecords(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("schoolId") String schoolId,
            @Field("pageno") String pageno
    );

    /**
     * All ten values go as Strings, including the date range and the leaveType and checkType
     * codes. Nothing here checks that beginDate precedes endDate.
     */
    @FormUrlEncoded
    @POST("parent/pushStudentLeave")
    Call<Generic> pushStudentLeave(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("parentId") String parentId,
            @Field("studentId") String studentId,
            @Field("classId") String classId,
            @Field("beginDate") String beginDate,
            @Field("endDate") String endDate,
            @Field("leaveReason") String leaveReason,
            @Field("leaveType") String leaveType,
            @Field("checkType") String checkType
    );

    @FormUrlEncoded
    @POST("parent/getStudentLeaveList")
    Call<LeaveTakeRootBean> getStudentLeaveList(
            @Field("token") String token,
            @Field("studentId") String studentId,
            @Field("schoolId") String schoolId
    );

    /**
     * Sits under the parent path yet sends only token and classId, with no school or student id.
     */
    @FormUrlEncoded
    @POST("parent/getClassScoreList")
    Call<ExamInfoRoot> getClassScoreList(
            @Field("token") String token,
            @Field("classId") String classId
    );

    @FormUrlEncoded
    @POST("parent/getStudentScore")
    Call<StudentScoreInfoRoot> getStudentScore(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("examNameId") String examNameId,
            @Field("examBatchId") String examBatchId,
            @Field("studentId") String studentId
    );

    /**
     * Posts only schoolId and no token.
     */
    @FormUrlEncoded
    @POST("user/getAllGrades")
    Call<GradeInfoBean> getAllGrades(
            @Field("schoolId") String schoolId
    );

    /**
     * Lives under the parent path but parses into ClassScoreInfoRoot from the teacher model
     * package. Unlike getStudentScore, it sends no studentId.
     */
    @FormUrlEncoded
    @POST("parent/getClassStudentScore")
    Call<ClassScoreInfoRoot> getClassStudentScore(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("examNameId") String examNameId,
            @Field("examBatchId") String examBatchId
    );

    @FormUrlEncoded
    @POST("parent/getSubjectScore")
    Call<VBatchSubjectRoot> getSubjectScore(
            @Field("token") String token,
            @Field("examBatchId") String examBatchId,
            @Field("subjectId") String subjectId
    );

    /**
     * amount and validTime are Strings and are sent exactly as given. An amount formatted as 10.00
     * arrives as 10.00; no rounding or currency handling happens here.
     */
    @FormUrlEncoded
    @POST("payment/getDetailsOfOrder")
    Call<PayBean> getDetailsOfOrder(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("studentId") String studentId,
            @Field("parentId") String parentId,
            @Field("payType") String payType,
            @Field("mealType") String mealType,
            @Field("validTime") String validTime,
            @Field("amount") String amount
    );

    @FormUrlEncoded
    @POST("payment/getMealDetails1")
    Call<SetmealBean> getMealDetails1(
            @Field("token") String token, @Field("schoolId") String schoolId,
            @Field("studentId") String studentId, @Field("classId") String classId);

    //Teacher
    @FormUrlEncoded
    @POST("teacher/getHomeworkList")
    Call<HomeworkRootBean> getHomeworkList(@Field("token") String token,
                                           @Field("schoolId") String schoolId,
                                           @Field("teacherId") String teacherId,
                                           @Field("classId") String classId,
                                           @Field("pageno") String pageno,
                                           @Field("pagesize") String pagesize);

    /**
     * Only the token and homeworkId identify the item; no teacher or school id accompanies the
     * delete.
     */
    @FormUrlEncoded
    @POST("teacher/deleteHomework")
    Call<Generic> deleteHomework(@Field("token") String token, @Field("homeworkId") String homeworkId);


    //upload Homework image
    @Multipart
    @POST("teacher/uploadHomeworkFile")
    Call<Generic<String>> uploadHomeworkFile(@Query("token") String token,
                                             @Query("teacherId") String teacherId,
                                             @Query("schoolId") String schoolId,
                                             @Part MultipartBody.Part file);


    //upload Cpostings image
    @Multipart
    @POST("parent/uploadCpostingsFile")
    Call<Generic<String>> uploadCpostingsFile(@Query("token") String token,
                                              @Query("parentId") String parentId,
                                              @Query("schoolId") String schoolId,
                                              @Part MultipartBody.Part file);

    ///addHomeworks
    @FormUrlEncoded
    @POST("teacher/addHomeworksNew")
    Call<HomeworkRootBean> addHomeworks(@Field("token") String token,
                                        @Field("schoolid") String schoolid,
                                        @Field("staffid") String staffid,
                                        @Field("classId") String classid,
                                        @Field("datetime") String datetime,
                                        @Field("subject") String subject,
                                        @Field("img1") String img1,
                                        @Field("img2") String img2,
                                        @Field("img3") String img3,
                                        @Field("img4") String img4,
                                        @Field("content") String content

    );

    ////addClassPostings
    @FormUrlEncoded
    @POST("parent/addClassPostings")
    Call<HomeworkRootBean> addClassPostings(@Field("token") String token,
                                            @Field("parentId") String parentId,
                                            @Field("staffId") String staffId,
                                            @Field("sendRole") String sendRole,
                                            @Field("classId") String classId,
                                            @Field("dateTime") String dateTime,
                                            @Field("schoolId") String schoolId,
                                            @Field("img1") String img1,
                                            @Field("img2") String img2,
                                            @Field("img3") String img3,
                                            @Field("img4") String img4,
                                            @Field("title") String title,
                                            @Field("content") String content
    );


    /**
     * studyLevel and schoolId are plain Strings. getSubjectList below sends the same three keys to
     * a different path.
     */
    @FormUrlEncoded
    @POST("teacher/getClassList")
    Call<ClassDataBean> getClassList(
            @Field("token") String token,
            @Field("studyLevel") String studyLevel,
            @Field("schoolId") String schoolId
    );

    @FormUrlEncoded
    @POST("teacher/getSubjectList")
    Call<SubjectInfoBean> getSubjectList(
            @Field("token") String token,
            @Field("studyLevel") String studyLevel,
            @Field("schoolId") String schoolId
    );

    /**
     * Sends departmentId as a String, with no staff id of the caller.
     */
    @FormUrlEncoded
    @POST("teacher/getStaffs")
    Call<StaffInfoBean> getStaffs(
            @Field("token") String token,
            @Field("departmentId") String departmentId,
            @Field("schoolId") String schoolId
    );

    /**
     * classId is an Integer here while other methods take it as a String. Retrofit writes its
     * toString form, so 7 becomes classId=7, and drops the key when the Integer is null.
     */
    @FormUrlEncoded
    @POST("teacher/getClassStudentLeaveList")
    Call<LeaveTakeRootBean> getClassStudentLeaveList(
            @Field("token") String token,
            @Field("teacherId") String teacherId,
            @Field("classId") Integer classId,
            @Field("schoolId") String schoolId
    );

    /**
     * Sends the same four keys as getClassSignInDetailsNew below. Only the path and the response
     * model, StudentAttendInfoBean versus StudentInfoBean, differ.
     */
    @FormUrlEncoded
    @POST("teacher/getClassAttendDetails")
    Call<StudentAttendInfoBean> getClassAttendDetails(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("classId") String classId,
            @Field("date") String date
    );

    @FormUrlEncoded
    @POST("teacher/getClassSignInDetailsNew")
    Call<StudentInfoBean> getClassSignInDetailsNew(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("classId") String classId,
            @Field("date") String date
    );

    /**
     * Returns StudentInfoBean, the same model as getClassSignInDetailsNew, but sends no date.
     */
    @FormUrlEncoded
    @POST("teacher/getClassStudents")
    Call<StudentInfoBean> getClassStudents(
            @Field("token") String token,
            @Field("classId") String classId,
            @Field("schoolId") String schoolId
    );

    /**
     * checkType is sent as a String, like the checkType field of pushStudentLeave.
     */
    @FormUrlEncoded
    @POST("teacher/checkStudentLeave")
    Call<Generic> checkStudentLeave(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("staffId") String staffId,
            @Field("leaveId") String leaveId,
            @Field("checkType") String checkType
    );

    /**
     * Sends the same five keys as getGradeSignInStatistics below, and both parse
     * AttendStatisticsBean; they differ only in path.
     */
    @FormUrlEncoded
    @POST("teacher/getGradeAttendStatistics")
    Call<AttendStatisticsBean> getGradeAttendStatistics(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("studyLevel") String studyLevel,
            @Field("gradeIndex") String gradeIndex,
            @Field("date") String date
    );

    @FormUrlEncoded
    @POST("teacher/getGradeSignInStatistics")
    Call<AttendStatisticsBean> getGradeSignInStatistics(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("studyLevel") String studyLevel,
            @Field("gradeIndex") String gradeIndex,
            @Field("date") String date
    );

    /**
     * School-wide variant: replaces studyLevel and gradeIndex with staffId.
     */
    @FormUrlEncoded
    @POST("teacher/getSchoolAttendStatistics")
    Call<AttendStatisticsBean> getSchoolAttendStatistics(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("staffId") String staffId,
            @Field("date") String date
    );

    /**
     * Mirrors getSchoolAttendStatistics field for field, differing only in path.
     */
    @FormUrlEncoded
    @POST("teacher/getSchoolSignInStatistics")
    Call<AttendStatisticsBean> getSchoolSignInStatistics(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("staffId") String staffId,
            @Field("date") String date
    );

    /**
     * Deletes by noticeId alone, like deleteSchoolNotice further down.
     */
    @FormUrlEncoded
    @POST("teacher/deleteClassNotice")
    Call<Generic> deleteClassNotice(
            @Field("token") String token,
            @Field("noticeId") String noticeId
    );

    /**
     * Uses lowercase keys schoolid, staffid, classid and datetime, unlike the camelCase keys of
     * getClassNoticeList. The server receives these strings exactly, so they must not be
     * normalised.
     */
    @FormUrlEncoded
    @POST("teacher/addClassNotice")
    Call<NoticeDataRootBean> addClassNotice(@Field("token") String token,
                                            @Field("schoolid") String schoolid,
                                            @Field("staffid") String staffid,
                                            @Field("classid") String classid,
                                            @Field("datetime") String datetime,
                                            @Field("title") String title,
                                            @Field("content") String content);

    /**
     * The Java parameter is named staffId but is sent under the key teacherId.
     */
    @FormUrlEncoded
    @POST("teacher/getClassNoticeList")
    Call<NoticeDataRootBean> getClassNoticeList(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("teacherId") String staffId,
            @Field("classId") String classId,
            @Field("pageno") String pageno,
            @Field("pagesize") String pagesize
    );

    ///////////////SCHOOL NOTICE
    @FormUrlEncoded
    @POST("teacher/deleteSchoolNotice")
    Call<Generic> deleteSchoolNotice(
            @Field("token") String token,
            @Field("noticeId") String noticeId
    );

    /**
     * Same lowercase keys as addClassNotice, minus classid.
     */
    @FormUrlEncoded
    @POST("teacher/addSchoolNotice")
    Call<NoticeDataRootBean> addSchoolNotice(@Field("token") String token,
                                             @Field("schoolid") String schoolid,
                                             @Field("staffid") String staffid,
                                             @Field("datetime") String datetime,
                                             @Field("title") String title,
                                             @Field("content") String content);

    /**
     * As in getClassNoticeList, the staffId parameter goes out under teacherId.
     */
    @FormUrlEncoded
    @POST("teacher/getSchoolNoticeList")
    Call<NoticeDataRootBean> getSchoolNoticeList(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("teacherId") String staffId,
            @Field("pageno") String pageno,
            @Field("pagesize") String pagesize
    );

    /**
     * Lists by class for one staff member; no paging fields are sent.
     */
    @FormUrlEncoded
    @POST("teacher/getParentLmsgkList")
    Call<PLmsgListDataBean> getParentLmsgkList(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("staffId") String staffId,
            @Field("classId") String classId
    );

    /**
     * Posts to the same teacher/getHomeworkList path as getHomeworkList but omits teacherId, so
     * the server gets only the school and class filters. Both parse HomeworkRootBean.
     */
    @FormUrlEncoded
    @POST("teacher/getHomeworkList")
    Call<HomeworkRootBean> getPHomeworkList(@Field("token") String token,
                                            @Field("schoolId") String schoolId,
                                            @Field("classId") String classId,
                                            @Field("pageno") String pageno,
                                            @Field("pagesize") String pagesize);

    /**
     * Sends parentId where getParentLmsgkList sends staffId, and parses into the parent-package
     * TeacherLmsgFlagInfoRoot.
     */
    @FormUrlEncoded
    @POST("parent/getTeacherLmsgkList")
    Call<TeacherLmsgFlagInfoRoot> getTeacherLmsgkList(@Field("token") String token,
                                                      @Field("schoolId") String schoolId,
                                                      @Field("parentId") String parentId,
                                                      @Field("classId") String classId);

    /**
     * pageno and pagesize are Strings, so a page request is sent as text, for example pageno=1 and
     * pagesize=20.
     */
    @FormUrlEncoded
    @POST("teacher/getParentLmsgkDetails")
    Call<PLeaveMsgsBean> getParentLmsgkDetails(@Field("token") String token,
                                               @Field("schoolId") String schoolId,
                                               @Field("parentId") String parentId,
                                               @Field("staffId") String staffId,
                                               @Field("pageno") String pageno,
                                               @Field("pagesize") String pagesize);

    /**
     * Sends the same seven keys as replayTeacherLmsg; only the path differs.
     */
    @FormUrlEncoded
    @POST("teacher/replayParentLmsg")
    Call<Generic> replayParentLmsg(@Field("token") String token,
                                   @Field("schoolId") String schoolId,
                                   @Field("parentId") String parentId,
                                   @Field("staffId") String staffId,
                                   @Field("duration") String duration,
                                   @Field("msgType") String msgType,
                                   @Field("msg") String msg);

    /**
     * The id is sent under the key homewrokId exactly as written there, alongside a String
     * readFlag.
     */
    @FormUrlEncoded
    @POST("parent/sureFinishHomework")
    Call<Generic> sureFinishHomework(@Field("token") String token,
                                     @Field("schoolId") String schoolId,
                                     @Field("homewrokId") String homewrokId,
                                     @Field("readFlag") String readFlag);

    /**
     * Same shape as sureFinishHomework, keyed by noticeId.
     */
    @FormUrlEncoded
    @POST("parent/sureReadClassNotice")
    Call<Generic> sureReadClassNotice(@Field("token") String token,
                                      @Field("schoolId") String schoolId,
                                      @Field("noticeId") String noticeId,
                                      @Field("readFlag") String readFlag);

    @FormUrlEncoded
    @POST("parent/replayTeacherLmsg")
    Call<Generic> replayTeacherLmsg(@Field("token") String token,
                                    @Field("schoolId") String schoolId,
                                    @Field("parentId") String parentId,
                                    @Field("staffId") String staffId,
                                    @Field("duration") String duration,
                                    @Field("msgType") String msgType,
                                    @Field("msg") String msg);

    //class posting

    @FormUrlEncoded
    @POST("teacher/getClassPostingsList")
    Call<ClassPostingsBean> getClassPostingsList(
            @Field("token") String token,
            @Field("schoolId") String schoolId,
            @Field("classId") String classId,
            @Field("pageno") String pageno,
            @Field("pagesize") String pagesize
    );

    /**
     * Deletes by postingsId alone.
     */
    @FormUrlEncoded
    @POST("teacher/deleteClassPostings")
    Call<Generic> deleteClassPostings(@Field("token") String token,
                                      @Field("postingsId") String postingsId);

    /**
     * The replier is identified by relayerID, with an uppercase ID, and relayerType. These keys
     * must match the server exactly.
     */
    @FormUrlEncoded
    @POST("teacher/replyClassPostings")
    Call<Generic> replyClassPostings(
            @Field("token") String token,
            @Field("postingsId") String postingsId,
            @Field("content") String content,
            @Field("date") String date,
            @Field("relayerID") String relayerID,
            @Field("relayerType") String relayerType
    );

    /**
     * Removes a single reply by relayId, separately from deleteClassPostings.
     */
    @FormUrlEncoded
    @POST("teacher/deletePostingsRelay")
    Call<Generic> deletePostingsRelay(
            @Field("token") String token,
            @Field("relayId") String relayId
    );

    /**
     * Pages the replies of one posting with String pageno and pagesize.
     */
    @FormUrlEncoded
    @POST("teacher/getClassPostingsDetails")
    Call<CPostingDetailsBean> getClassPostingsDetails(
            @Field("token") String token,
            @Field("postingsId") String postingsId,
            @Field("pageno") String pageno,
            @Field("pagesize") String pagesize
    );

    /**
     * Shares PickupRecordRootBean with pickupRecords but filters by classId instead of a single
     * studentId.
     */
    @FormUrlEncoded
    @POST("teacher/getClassParentPickup")
    Call<PickupRecordRootBean> getClassParentPickup(
            @Field("token") String token,
            @Field("classId") String classId,
            @Field("schoolId") String schoolId,
            @Field("pickupDate") String pickupDate);


}
