// Stand-in school server: messages between parents, children and teachers.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * childMessages: a parent and a child (sendRole 1 parent, 2 child); teacherMessages: a parent and a staff member
 * (sendRole 0 teacher, 1 parent). readFlag 0 until the other side loads the conversation. Conversations are paged
 * newest first.
 */
class MessageApi {
    /** Page size of phone/leaveMsgs (it sends no pagesize). */
    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator
            .comparing((JsonObject row) -> Store.text(row, "dateTime"))
            .thenComparing(row -> row.get("id").getAsInt()).reversed();

    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/phone/leaveMsgs", request -> {
            request.user();
            List<JsonObject> rows = store.filter("childMessages", row -> same(row, "studentId", request.get("studentId"))
                    && same(row, "parentId", request.get("parentId")));
            return page(rows, 2, request.getInt("pageno"), PAGE_SIZE);
        });

        server.on("app/phone/sendLeaveMsg", request -> {
            request.user();
            JsonObject row = message(request, 1);
            row.addProperty("studentId", request.getInt("studentId"));
            return store.insert("childMessages", row).get("id");
        });

        server.on("app/teacher/getParentLmsgkDetails", request -> {
            JsonObject user = request.user();
            List<JsonObject> rows = conversation(store, request.get("parentId"), request.get("staffId"));
            int pagesize = request.getInt("pagesize");
            return page(rows, staff(user) ? 1 : 0, request.getInt("pageno"), pagesize > 0 ? pagesize : PAGE_SIZE);
        });

        server.on("app/parent/replayTeacherLmsg", request -> {
            request.user();
            return store.insert("teacherMessages", message(request, 1)).get("id");
        });

        server.on("app/teacher/replayParentLmsg", request -> {
            request.user();
            return store.insert("teacherMessages", message(request, 0)).get("id");
        });

        // The teachers of the child's class and any other teacher who wrote to the parent, each with the last message.
        server.on("app/parent/getTeacherLmsgkList", request -> {
            request.user();
            String parentId = request.get("parentId");
            Set<String> staffIds = new LinkedHashSet<>();
            JsonObject theClass = store.find("classes", "id", request.get("classId"));
            if (theClass != null && Store.text(theClass, "headTeacher") != null) {
                staffIds.add(Store.text(theClass, "headTeacher"));
            }
            store.where("teaching", "classId", request.get("classId")).forEach(row -> staffIds.add(Store.text(row, "staffId")));
            store.filter("teacherMessages", row -> same(row, "parentId", parentId) && same(row, "schoolId", request.get("schoolId")))
                    .forEach(row -> staffIds.add(Store.text(row, "staffId")));
            List<JsonObject> out = new ArrayList<>();
            for (String staffId : staffIds) {
                JsonObject info = new JsonObject();
                info.addProperty("staffId", Integer.parseInt(staffId));
                info.add("staffName", store.find("staff", "id", staffId).get("staffName"));
                last(info, conversation(store, parentId, staffId));
                out.add(info);
            }
            return latestFirst(out);
        });

        // The parents of the class's students (classId "null": of all the teacher's classes), each with the last message.
        server.on("app/teacher/getParentLmsgkList", request -> {
            request.user();
            String staffId = request.get("staffId");
            List<String> classIds = new ArrayList<>();
            if (request.getInt("classId") != 0) {
                classIds.add(request.get("classId"));
            } else {
                store.where("classes", "headTeacher", staffId).forEach(row -> classIds.add(Store.text(row, "id")));
                store.where("teaching", "staffId", staffId).stream().map(row -> Store.text(row, "classId"))
                        .filter(id -> !classIds.contains(id)).forEach(classIds::add);
            }
            List<JsonObject> out = new ArrayList<>();
            for (String classId : classIds) {
                for (JsonObject student : store.where("students", "classId", classId)) {
                    for (JsonObject link : store.where("family", "studentId", Store.text(student, "id"))) {
                        JsonObject data = new JsonObject();
                        data.add("parentType", link.get("parentType"));
                        data.add("studentName", student.get("studentName"));
                        data.add("schoolId", student.get("schoolId"));
                        data.addProperty("parentId", link.get("parentId").getAsInt());
                        data.addProperty("staffId", Integer.parseInt(staffId));
                        last(data, conversation(store, Store.text(link, "parentId"), staffId));
                        out.add(data);
                    }
                }
            }
            return latestFirst(out);
        });
    }

    private static boolean staff(JsonObject user) {
        return user.has("staffName");
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row, field));
    }

    private static List<JsonObject> conversation(Store store, String parentId, String staffId) {
        return store.filter("teacherMessages", row -> same(row, "parentId", parentId) && same(row, "staffId", staffId));
    }

    /** A new message from the request's fields, sent by the given role, unread. */
    private static JsonObject message(SchoolServer.Request request, int sendRole) {
        JsonObject row = new JsonObject();
        row.addProperty("schoolId", request.getInt("schoolId"));
        row.addProperty("parentId", request.getInt("parentId"));
        if (request.get("staffId") != null) {
            row.addProperty("staffId", request.getInt("staffId"));
        }
        row.addProperty("sendRole", sendRole);
        row.addProperty("msgType", request.getInt("msgType"));
        row.addProperty("msg", request.get("msg"));
        row.addProperty("duration", request.getInt("duration"));
        row.addProperty("readFlag", 0);
        row.addProperty("dateTime", LocalDateTime.now().format(TIME));
        return row;
    }

    /** One page of the conversation, newest first; the reader's copy, then the other side's messages marked read. */
    private static List<JsonObject> page(List<JsonObject> rows, int otherRole, int pageno, int pagesize) {
        List<JsonObject> out = rows.stream().sorted(NEWEST_FIRST).skip((long) pageno * pagesize).limit(pagesize)
                .map(row -> Store.copy(row, "id", "sendRole", "msgType", "msg", "duration", "readFlag", "dateTime"))
                .collect(Collectors.toList());
        rows.stream().filter(row -> row.get("sendRole").getAsInt() == otherRole).forEach(row -> row.addProperty("readFlag", 1));
        return out;
    }

    /** The list row's content and dateTime: the conversation's last message (a voice message as "[语音]"). */
    private static void last(JsonObject into, List<JsonObject> conversation) {
        conversation.stream().sorted(NEWEST_FIRST).findFirst().ifPresent(row -> {
            into.addProperty("content", row.get("msgType").getAsInt() == 1 ? "[语音]" : Store.text(row, "msg"));
            into.add("dateTime", row.get("dateTime"));
        });
    }

    private static List<JsonObject> latestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> row.has("dateTime") ? Store.text(row, "dateTime") : "").reversed());
        return rows;
    }
}
