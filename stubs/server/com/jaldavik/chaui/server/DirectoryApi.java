// Stand-in school server: the school's directory that several screens share (classes of a period, students of a
// class, parents of a student).
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class DirectoryApi {
    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/teacher/getClassList", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject theClass : store.filter("classes", row -> Store.text(row, "schoolId").equals(request.get("schoolId"))
                    && Store.text(row, "studyLevel").equals(request.get("studyLevel")))) {
                out.add(Store.copy(theClass, "id", "className", "gradeIndex"));
            }
            return out;
        });

        server.on("app/teacher/getClassStudents", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject student : store.where("students", "classId", request.get("classId"))) {
                out.add(Store.copy(student, "id", "studentName", "facePicUrl", "studentType"));
            }
            return out;
        });

        server.on("app/parent/getChildParents", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject link : store.where("family", "studentId", request.get("studentId"))) {
                JsonObject parent = store.find("parents", "id", Store.text(link, "parentId"));
                JsonObject row = Store.copy(parent, "id", "phoneNumber");
                row.add("parentType", link.get("parentType"));
                out.add(row);
            }
            return out;
        });
    }
}
