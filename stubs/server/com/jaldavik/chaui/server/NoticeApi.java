// Stand-in school server: class and school notices, homework.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

class NoticeApi {
    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/teacher/getClassNoticeList", request -> {
            request.user();
            return page(store, store.where("classNotices", "classId", request.get("classId")), request, NoticeApi::notice);
        });

        // Parents (teacherId "") read the school's notices; a teacher reads them too, but only a leader may publish:
        // any other teacher gets code 201 with the list (TSchoolNoticeActivity and SchoolParentActivity check the code).
        server.on("app/teacher/getSchoolNoticeList", request -> {
            request.user();
            List<JsonObject> list = page(store, store.where("schoolNotices", "schoolId", request.get("schoolId")), request, NoticeApi::notice);
            String teacherId = request.get("teacherId");
            if (teacherId == null || teacherId.isEmpty() || leader(store, teacherId)) {
                return list;
            }
            throw new Reply(201, "暂无权限", list);
        });

        server.on("app/teacher/addClassNotice", request -> {
            request.user();
            if (store.find("classes", "id", request.get("classid")) == null) {
                throw new Reply(201, "班级不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("schoolId", request.getInt("schoolid"));
            row.addProperty("classId", request.getInt("classid"));
            row.addProperty("staffid", request.getInt("staffid"));
            row.addProperty("title", request.get("title"));
            row.addProperty("content", request.get("content"));
            row.addProperty("datetime", request.get("datetime"));
            row.addProperty("readflag", "");
            return Collections.singletonList(notice(store, store.insert("classNotices", row)));
        });

        server.on("app/teacher/addSchoolNotice", request -> {
            request.user();
            if (!leader(store, request.get("staffid"))) {
                throw new Reply(201, "暂无权限");
            }
            JsonObject row = new JsonObject();
            row.addProperty("schoolId", request.getInt("schoolid"));
            row.addProperty("staffid", request.getInt("staffid"));
            row.addProperty("title", request.get("title"));
            row.addProperty("content", request.get("content"));
            row.addProperty("datetime", request.get("datetime"));
            row.addProperty("readflag", "");
            return Collections.singletonList(notice(store, store.insert("schoolNotices", row)));
        });

        server.on("app/teacher/deleteClassNotice", request -> delete(store, "classNotices", request.get("noticeId"), request.user()));
        server.on("app/teacher/deleteSchoolNotice", request -> delete(store, "schoolNotices", request.get("noticeId"), request.user()));
        server.on("app/teacher/deleteHomework", request -> delete(store, "homeworks", request.get("homeworkId"), request.user()));

        server.on("app/parent/sureReadClassNotice", request -> {
            request.user();
            found(store.find("classNotices", "id", request.get("noticeId"))).addProperty("readflag", request.get("readFlag"));
            return null;
        });

        // The teacher's getHomeworkList names a teacherId, the parent's getPHomeworkList none: both list the class's
        // homework (the teacher's screen offers delete on the teacher's own).
        server.on("app/teacher/getHomeworkList", request -> {
            request.user();
            return page(store, store.filter("homeworks", row -> Objects.equals(Store.text(row, "classId"), request.get("classId"))
                    && Objects.equals(Store.text(row, "schoolid"), request.get("schoolId"))), request, NoticeApi::homework);
        });

        server.on("app/teacher/addHomeworksNew", request -> {
            request.user();
            if (store.find("classes", "id", request.get("classId")) == null || store.find("subjects", "id", request.get("subject")) == null) {
                throw new Reply(201, "班级或科目不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("schoolid", request.getInt("schoolid"));
            row.addProperty("classId", request.getInt("classId"));
            row.addProperty("staffid", request.getInt("staffid"));
            row.addProperty("subjectId", request.getInt("subject"));
            row.addProperty("datetime", request.get("datetime"));
            row.addProperty("content", request.get("content"));
            for (String img : new String[]{"img1", "img2", "img3", "img4"}) {
                row.addProperty(img, request.get(img) == null ? "" : request.get(img));
            }
            row.addProperty("doflag", "");
            return Collections.singletonList(homework(store, store.insert("homeworks", row)));
        });

        // Stores the picture under Utils.getHomeworkImgUrl's path (img/m/homework/<school>/<file>) and answers its name.
        server.on("app/teacher/uploadHomeworkFile", request -> {
            request.user();
            SchoolServer.Upload upload = request.files.get("hwimg");
            if (upload == null) {
                throw new Reply(201, "没有图片");
            }
            JsonObject file = store.insert("homeworkFiles", new JsonObject());
            String name = "t" + request.get("teacherId") + "_" + Store.text(file, "id")
                    + upload.fileName.substring(Math.max(0, upload.fileName.lastIndexOf('.')));
            server.putFile("img/m/homework/" + request.get("schoolId") + "/" + name, upload.bytes);
            return name;
        });

        server.on("app/parent/sureFinishHomework", request -> {
            request.user();
            found(store.find("homeworks", "id", request.get("homewrokId"))).addProperty("doflag", request.get("readFlag"));
            return null;
        });
    }

    private interface Bean {
        JsonObject of(Store store, JsonObject row);
    }

    /** The rows oldest first (the screens reverse them), page "pageno" of "pagesize" rows, as beans. */
    private static List<JsonObject> page(Store store, List<JsonObject> rows, SchoolServer.Request request, Bean bean) {
        int size = request.getInt("pagesize") > 0 ? request.getInt("pagesize") : rows.size();
        return rows.stream().sorted(Comparator.comparing((JsonObject row) -> Store.text(row, "datetime")))
                .skip((long) request.getInt("pageno") * size).limit(size)
                .map(row -> bean.of(store, row)).collect(Collectors.toList());
    }

    /** NoticeData. */
    private static JsonObject notice(Store store, JsonObject row) {
        JsonObject out = Store.copy(row, "id", "title", "content", "staffid", "datetime", "readflag");
        out.add("staffName", store.find("staff", "id", Store.text(row, "staffid")).get("staffName"));
        return out;
    }

    /** HomeworkData. */
    private static JsonObject homework(Store store, JsonObject row) {
        JsonObject out = Store.copy(row, "id", "staffid", "datetime", "content", "img1", "img2", "img3", "img4", "schoolid", "doflag");
        JsonObject theClass = store.find("classes", "id", Store.text(row, "classId"));
        out.add("subjectName", store.find("subjects", "id", Store.text(row, "subjectId")).get("name"));
        out.add("staffName", store.find("staff", "id", Store.text(row, "staffid")).get("staffName"));
        out.add("className", theClass.get("className"));
        out.add("gradeIndex", theClass.get("gradeIndex"));
        out.add("studyLevel", theClass.get("studyLevel"));
        return out;
    }

    private static boolean leader(Store store, String staffId) {
        JsonObject staff = store.find("staff", "id", staffId);
        return staff != null && "1".equals(Store.text(staff, "leader"));
    }

    private static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new Reply(201, "记录不存在");
        }
        return row;
    }

    /** Deletes a notice or homework of the signed-in teacher (any of the staff records of that phone); others' are refused. */
    private static Object delete(Store store, String table, String id, JsonObject user) {
        JsonObject staff = store.find("staff", "id", Store.text(found(store.find(table, "id", id)), "staffid"));
        if (staff == null || !Objects.equals(Store.text(staff, "phoneNumber"), Store.text(user, "phoneNumber"))) {
            throw new Reply(201, "只能删除自己发布的内容");
        }
        store.delete(table, "id", id);
        return null;
    }
}
