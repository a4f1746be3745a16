// Stand-in school server: faces for the gate, and leave requests.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;
import com.jaldavik.chaui.server.SchoolServer.Request;
import com.jaldavik.chaui.server.SchoolServer.Upload;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class FaceLeaveApi {
    /** Face status (updateResults): 0 none yet, 1 passed (locked: only the school may change it), 2 failed. */
    static final int FACE_PASSED = 1, FACE_FAILED = 2;
    /** Leave state (checkType): pending, approved, refused. */
    static final int LEAVE_PENDING = 0, LEAVE_APPROVED = 1, LEAVE_REFUSED = 2;

    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/collect/getFaceUpdateResult", request -> {
            request.user();
            JsonObject person;
            switch (request.getInt("type")) {
                case 0:
                    person = person(store, "students", request.get("studentId"));
                    break;
                case 1:
                    person = person(store, "parents", request.get("parentId"));
                    break;
                default:
                    person = person(store, "staff", request.get("staffId"));
            }
            return Store.copy(person, "facePicUrl", "updateResults");
        });

        server.on("app/collect/childFace", request -> face(server, request, "students", "studentId", "student"));

        server.on("app/collect/parentFace", request -> face(server, request, "parents", "parentId", "parent"));

        server.on("app/collect/teacherFace", request -> face(server, request, "staff", "teacherId", "teacher"));

        server.on("app/parent/pushStudentLeave", request -> {
            JsonObject user = request.user();
            JsonObject student = person(store, "students", request.get("studentId"));
            String reason = request.get("leaveReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new Reply(201, "请输入请假理由");
            }
            String begin = request.get("beginDate");
            String end = request.get("endDate");
            if (!minutes(end).after(minutes(begin))) {
                throw new Reply(201, "请假结束时间要大于开始时间");
            }
            boolean staff = user.has("staffName");
            JsonObject leave = new JsonObject();
            leave.add("schoolId", student.get("schoolId"));
            leave.add("classId", student.get("classId"));
            leave.add("studentId", student.get("id"));
            leave.add("parentId", staff ? null : user.get("id"));
            leave.add("staffId", staff ? user.get("id") : null);
            // a parent asks (pending); a teacher's leave for a student stands as given (the app sends approved)
            leave.addProperty("checkType", staff ? request.getInt("checkType") : LEAVE_PENDING);
            leave.addProperty("leaveType", request.getInt("leaveType"));
            leave.addProperty("beginDate", begin);
            leave.addProperty("endDate", end);
            leave.addProperty("leaveReason", reason);
            store.insert("leaves", leave);
            return null;
        });

        server.on("app/parent/getStudentLeaveList", request -> {
            request.user();
            return leaves(store, store.where("leaves", "studentId", request.get("studentId")));
        });

        server.on("app/teacher/getClassStudentLeaveList", request -> {
            JsonObject staff = request.user();
            String classId = request.get("classId");
            if (classId == null || classId.isEmpty()) {
                if (staff.has("leader") && staff.get("leader").getAsInt() == 1) {
                    throw new Reply(501, "您不是班主任");
                }
                throw new Reply(201, "您还没有加入任何班级");
            }
            return leaves(store, store.where("leaves", "classId", classId));
        });

        server.on("app/teacher/checkStudentLeave", request -> {
            request.user();
            JsonObject leave = store.find("leaves", "id", request.get("leaveId"));
            int check = request.getInt("checkType");
            if (leave == null) {
                throw new Reply(201, "没有该请假记录");
            }
            if (leave.get("checkType").getAsInt() != LEAVE_PENDING) {
                throw new Reply(201, "该请假已审批");
            }
            if (check != LEAVE_APPROVED && check != LEAVE_REFUSED) {
                throw new Reply(201, "审批结果有误");
            }
            leave.addProperty("checkType", check);
            leave.addProperty("checkStaffId", request.get("staffId"));
            return null;
        });
    }

    private static JsonObject person(Store store, String table, String id) {
        JsonObject person = id == null ? null : store.find(table, "id", id);
        if (person == null) {
            throw new Reply(400, "没有该用户");
        }
        return person;
    }

    /**
     * The uploaded "facePic" becomes the face of the person the request names: served under
     * img/m/<kind>/<schoolId>/<id>/<name> (as Utils builds it) and passed; a file that is no picture fails; a passed
     * face is locked.
     */
    private static Object face(SchoolServer server, Request request, String table, String idField, String kind) throws IOException {
        request.user();
        JsonObject person = person(server.store, table, request.get(idField));
        if (person.get("updateResults").getAsInt() == FACE_PASSED) {
            throw new Reply(202, "照片已锁定，更改请咨询学校工作人员");
        }
        Upload upload = request.files.get("facePic");
        if (upload == null || ImageIO.read(new ByteArrayInputStream(upload.bytes)) == null) {
            person.addProperty("updateResults", FACE_FAILED);
            throw new Reply(201, "人脸图片不符合规范");
        }
        String name = "face" + System.currentTimeMillis() + ".jpg";
        server.putFile("img/m/" + kind + "/" + request.get("schoolId") + "/" + Store.text(person, "id") + "/" + name, upload.bytes);
        person.addProperty("facePicUrl", name);
        person.addProperty("updateResults", FACE_PASSED);
        return null;
    }

    private static List<JsonObject> leaves(Store store, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject leave : rows) {
            JsonObject row = Store.copy(leave, "id", "checkType", "leaveType", "beginDate", "endDate", "leaveReason");
            row.add("studentName", store.find("students", "id", Store.text(leave, "studentId")).get("studentName"));
            out.add(row);
        }
        return out;
    }

    private static Date minutes(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        } catch (ParseException | NullPointerException e) {
            throw new Reply(201, "请选择请假时间");
        }
    }
}
