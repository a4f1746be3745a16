// Stand-in school server: exams and scores, subjects, the staff address book.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SchoolApi {
    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/parent/getClassScoreList", request -> {
            request.user();
            return store.where("exams", "examBanJiId", request.get("classId"));
        });

        server.on("app/parent/getStudentScore", request -> {
            request.user();
            JsonObject exam = exam(store, request.get("examBatchId"));
            for (JsonObject score : scores(store, exam)) {
                if (Store.text(score, "studentId").equals(request.get("studentId"))) {
                    return score;
                }
            }
            throw new Reply(201, "暂无成绩");
        });

        server.on("app/parent/getClassStudentScore", request -> {
            request.user();
            return scores(store, exam(store, request.get("examBatchId")));
        });

        server.on("app/parent/getSubjectScore", request -> {
            request.user();
            JsonObject exam = exam(store, request.get("examBatchId"));
            List<Double> marks = new ArrayList<>();
            for (JsonObject score : store.where("scores", "batchId", Store.text(exam, "id"))) {
                if (Store.text(score, "subjectName").equals(request.get("subjectId"))) {
                    marks.add(score.get("score").getAsDouble());
                }
            }
            if (marks.isEmpty()) {
                throw new Reply(201, "暂无成绩");
            }
            JsonObject subject = Store.copy(exam, "examNameId", "examName", "examSchoolId", "examBanJiId");
            subject.add("examBatchId", exam.get("id"));
            subject.addProperty("subjectId", request.get("subjectId"));
            subject.addProperty("maxScore", marks.stream().mapToDouble(Double::doubleValue).max().getAsDouble());
            subject.addProperty("minScore", marks.stream().mapToDouble(Double::doubleValue).min().getAsDouble());
            double average = marks.stream().mapToDouble(Double::doubleValue).average().getAsDouble();
            subject.addProperty("aveScore", Math.round(average * 100) / 100.0);
            return subject;
        });

        server.on("app/teacher/getStaffs", request -> {
            request.user();
            String department = request.get("departmentId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject staff : store.where("staff", "schoolId", request.get("schoolId"))) {
                if (department == null || department.equals(Store.text(staff, "departmentId"))) {
                    out.add(Store.copy(staff, "id", "staffName", "phoneNumber", "facePicUrl"));
                }
            }
            return out;
        });

        server.on("app/teacher/getSubjectList", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject subject : store.filter("subjects", row -> Store.text(row, "schoolId").equals(request.get("schoolId"))
                    && Store.text(row, "studyLevel").equals(request.get("studyLevel")))) {
                out.add(Store.copy(subject, "id", "name"));
            }
            return out;
        });
    }

    private static JsonObject exam(Store store, String batchId) {
        JsonObject exam = store.find("exams", "id", batchId);
        if (exam == null) {
            throw new Reply(201, "没有该考试");
        }
        return exam;
    }

    /** Each student's scores in the exam batch: the subjects in the exam's order, the total and the class rank (equal totals share a rank). */
    private static List<JsonObject> scores(Store store, JsonObject exam) {
        String[] subjects = Store.text(exam, "subjectNameList").split(",");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject score : store.where("scores", "batchId", Store.text(exam, "id"))) {
            JsonObject row = rows.computeIfAbsent(Store.text(score, "studentId"), id -> {
                JsonObject out = Store.copy(exam, "examNameId", "examSchoolId", "examBanJiId", "subjectNameList");
                out.addProperty("id", Store.text(exam, "id") + "-" + id);
                out.addProperty("studentId", id);
                out.add("studentName", store.find("students", "id", id).get("studentName"));
                out.add("batchId", exam.get("id"));
                out.add("rowItem", new JsonObject());
                out.addProperty("allTotal", 0.0);
                return out;
            });
            for (int i = 0; i < subjects.length; i++) {
                if (subjects[i].equals(Store.text(score, "subjectName"))) {
                    row.getAsJsonObject("rowItem").add("result" + (i + 1), score.get("score"));
                    row.getAsJsonObject("rowItem").addProperty("subjectName" + (i + 1), subjects[i]);
                }
            }
            row.addProperty("allTotal", row.get("allTotal").getAsDouble() + score.get("score").getAsDouble());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            int rank = 1;
            for (JsonObject other : rows.values()) {
                if (other.get("allTotal").getAsDouble() > row.get("allTotal").getAsDouble()) {
                    rank++;
                }
            }
            JsonObject reply = row.deepCopy();
            reply.addProperty("allRankClass", rank);
            reply.addProperty("rowItem", row.get("rowItem").toString());
            out.add(reply);
        }
        return out;
    }
}
