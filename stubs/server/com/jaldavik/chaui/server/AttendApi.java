// Stand-in school server: device records: sign-ins, temperatures, pick-ups, calls, and the attendance statistics.
package com.jaldavik.chaui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class AttendApi {
    /** A temperature from this value on counts as abnormal. */
    private static final double FEVER = 37.3;

    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/parent/attendRecords", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject attend : store.filter("attends", row -> request.get("studentId").equals(Store.text(row, "studentId"))
                    && request.get("attendDate").equals(Store.text(row, "attendDate")))) {
                out.add(Store.copy(attend, "attendTime", "picurl", "deviceName", "temperature"));
            }
            return out;
        });

        server.on("app/parent/pickupRecords", request -> {
            request.user();
            return pickups(store, store.filter("pickups", row -> request.get("studentId").equals(Store.text(row, "studentId"))
                    && request.get("pickupDate").equals(Store.text(row, "pickupDate"))));
        });

        server.on("app/phone/dialRecords", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> calls = store.where("calls", "studentId", request.get("studentId"));
            calls.sort(Comparator.comparing(row -> Store.text(row, "dialDate")));
            for (JsonObject call : calls) {
                JsonObject row = Store.copy(call, "callType", "dialResults", "deviceName", "dialDate");
                row.add("parentType", parentType(store, call));
                out.add(row);
            }
            return out;
        });

        server.on("app/teacher/getTeacherAttendRecords", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject attend : store.filter("attends", row -> request.get("staffId").equals(Store.text(row, "staffId"))
                    && request.get("attendDate").equals(Store.text(row, "attendDate")))) {
                out.add(Store.copy(attend, "attendTime", "picurl", "deviceName", "temperature"));
            }
            return out;
        });

        server.on("app/teacher/getTemperatureDetails", request -> {
            checkLeader(request.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject attend : store.filter("attends", row -> row.has("studentId")
                    && request.get("schoolId").equals(Store.text(row, "schoolId"))
                    && request.get("attendDate").equals(Store.text(row, "attendDate"))
                    && Store.text(row, "temperature") != null && Double.parseDouble(Store.text(row, "temperature")) >= FEVER)) {
                JsonObject student = store.find("students", "id", Store.text(attend, "studentId"));
                JsonObject theClass = store.find("classes", "id", Store.text(student, "classId"));
                JsonObject row = Store.copy(attend, "attendTime", "picurl", "deviceName", "temperature");
                row.add("studyLevel", theClass.get("studyLevel"));
                row.add("gradeName", grade(store, theClass).get("name"));
                row.add("className", theClass.get("className"));
                row.add("studentName", student.get("studentName"));
                out.add(row);
            }
            return out;
        });

        server.on("app/teacher/getClassParentPickup", request -> {
            request.user();
            return pickups(store, store.filter("pickups", row -> request.get("pickupDate").equals(Store.text(row, "pickupDate"))
                    && request.get("classId").equals(Store.text(store.find("students", "id", Store.text(row, "studentId")), "classId"))));
        });

        server.on("app/teacher/getSchoolSignInStatistics", request -> {
            checkLeader(request.user());
            return statistics(store, store.where("classes", "schoolId", request.get("schoolId")), request.get("date"), false);
        });

        server.on("app/teacher/getSchoolAttendStatistics", request -> {
            checkLeader(request.user());
            return statistics(store, store.where("classes", "schoolId", request.get("schoolId")), request.get("date"), false);
        });

        server.on("app/teacher/getGradeSignInStatistics", request -> {
            request.user();
            return statistics(store, gradeClasses(store, request), request.get("date"), true);
        });

        server.on("app/teacher/getGradeAttendStatistics", request -> {
            request.user();
            return statistics(store, gradeClasses(store, request), request.get("date"), true);
        });

        server.on("app/teacher/getClassSignInDetailsNew", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject student : store.where("students", "classId", request.get("classId"))) {
                JsonObject row = Store.copy(student, "id", "studentName", "facePicUrl", "studentType");
                List<JsonObject> ins = signs(store, student, request.get("date"), "in");
                row.addProperty("signIn", state(store, student, request.get("date")));
                if (!ins.isEmpty()) {
                    row.add("address", ins.get(0).get("deviceName"));
                    row.add("attendTime", ins.get(0).get("attendTime"));
                    row.add("temperature", ins.get(0).get("temperature"));
                }
                out.add(row);
            }
            return out;
        });

        server.on("app/teacher/getClassAttendDetails", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject student : store.where("students", "classId", request.get("classId"))) {
                JsonObject row = Store.copy(student, "studentName", "studentType", "studentSex", "facePicUrl");
                row.add("studentId", student.get("id"));
                List<JsonObject> ins = signs(store, student, request.get("date"), "in");
                List<JsonObject> outs = signs(store, student, request.get("date"), "out");
                if (!ins.isEmpty()) {
                    row.add("iAttendTime", ins.get(0).get("attendTime"));
                    row.add("iTemperature", ins.get(0).get("temperature"));
                    row.add("iAddress", ins.get(0).get("deviceName"));
                }
                if (!outs.isEmpty()) {
                    JsonObject last = outs.get(outs.size() - 1);
                    row.add("oAttendTime", last.get("attendTime"));
                    row.add("oTemperature", last.get("temperature"));
                    row.add("oAddress", last.get("deviceName"));
                }
                out.add(row);
            }
            return out;
        });
    }

    /** The school-wide views are the leaders'; others are answered 201. */
    private static void checkLeader(JsonObject user) {
        if (!"1".equals(Store.text(user, "leader"))) {
            throw new Reply(201, "无权限");
        }
    }

    /** Pick-up rows: the record with the student's name and the relationship of the parent who picked up. */
    private static List<JsonObject> pickups(Store store, List<JsonObject> pickups) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pickup : pickups) {
            JsonObject row = Store.copy(pickup, "pickupTime", "picurl", "deviceName");
            row.add("studentName", store.find("students", "id", Store.text(pickup, "studentId")).get("studentName"));
            row.add("parentType", parentType(store, pickup));
            out.add(row);
        }
        return out;
    }

    /** The parentType of the family link between the record's parent and student. */
    private static JsonElement parentType(Store store, JsonObject record) {
        for (JsonObject link : store.where("family", "studentId", Store.text(record, "studentId"))) {
            if (Store.text(link, "parentId").equals(Store.text(record, "parentId"))) {
                return link.get("parentType");
            }
        }
        return null;
    }

    private static JsonObject grade(Store store, JsonObject theClass) {
        return store.filter("grades", row -> Store.text(row, "schoolId").equals(Store.text(theClass, "schoolId"))
                && Store.text(row, "studyLevel").equals(Store.text(theClass, "studyLevel"))
                && Store.text(row, "gradeIndex").equals(Store.text(theClass, "gradeIndex"))).get(0);
    }

    private static List<JsonObject> gradeClasses(Store store, SchoolServer.Request request) {
        return store.filter("classes", row -> Store.text(row, "schoolId").equals(request.get("schoolId"))
                && Store.text(row, "studyLevel").equals(request.get("studyLevel"))
                && Store.text(row, "gradeIndex").equals(request.get("gradeIndex")));
    }

    /** The student's sign-ins of the day in one direction, by time. */
    private static List<JsonObject> signs(Store store, JsonObject student, String date, String direction) {
        List<JsonObject> rows = store.filter("attends", row -> Store.text(student, "id").equals(Store.text(row, "studentId"))
                && date.equals(Store.text(row, "attendDate")) && direction.equals(Store.text(row, "direction")));
        rows.sort(Comparator.comparing(row -> Store.text(row, "attendTime")));
        return rows;
    }

    /** 1 signed in that day, 2 on an approved leave covering the day, 0 neither. */
    private static int state(Store store, JsonObject student, String date) {
        if (!signs(store, student, date, "in").isEmpty()) {
            return 1;
        }
        for (JsonObject leave : store.where("leaves", "studentId", Store.text(student, "id"))) {
            if ("1".equals(Store.text(leave, "checkType")) && Store.text(leave, "beginDate").substring(0, 10).compareTo(date) <= 0
                    && Store.text(leave, "endDate").substring(0, 10).compareTo(date) >= 0) {
                return 2;
            }
        }
        return 0;
    }

    /** Totals over the classes' students that day; with perClass, also one row per class. */
    private static JsonObject statistics(Store store, List<JsonObject> classes, String date, boolean perClass) {
        int[] sum = new int[3];
        JsonArray rows = new JsonArray();
        for (JsonObject theClass : classes) {
            int[] counts = new int[3];
            for (JsonObject student : store.where("students", "classId", Store.text(theClass, "id"))) {
                counts[0]++;
                int state = state(store, student, date);
                if (state > 0) {
                    counts[state]++;
                }
            }
            JsonObject row = Store.copy(theClass, "className");
            row.add("classId", theClass.get("id"));
            count(row, counts);
            rows.add(row);
            for (int i = 0; i < 3; i++) {
                sum[i] += counts[i];
            }
        }
        JsonObject data = new JsonObject();
        count(data, sum);
        data.add("data", perClass ? rows : new JsonArray());
        return data;
    }

    private static void count(JsonObject row, int[] counts) {
        row.addProperty("total", counts[0]);
        row.addProperty("signin", counts[1]);
        row.addProperty("leave", counts[2]);
        row.addProperty("nosignin", counts[0] - counts[1] - counts[2]);
    }
}
