// Stand-in school server: the endpoints of the app's start and accounts (update, login, grades, verification codes,
// register, recover password).
package com.jaldavik.chaui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;

import java.util.List;
import java.util.Random;
import java.util.UUID;

class AccountApi {
    private static final Random random = new Random();

    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/update/getAppVersion", request -> {
            JsonObject version = new JsonObject();
            version.addProperty("number", server.appVersion);
            version.addProperty("filelength", server.apk == null ? 0 : server.apk.length);
            return version;
        });

        server.on("app/update/downloadApp", request -> {
            if (server.apk == null) {
                throw new Reply(404, "没有安装包");
            }
            return server.apk;
        });

        server.on("app/parent/login", request -> {
            JsonObject parent = account(store, "parents", request.get("account"), request.get("password")).get(0);
            JsonArray list = new JsonArray();
            for (JsonObject link : store.where("family", "parentId", Store.text(parent, "id"))) {
                JsonObject student = store.find("students", "id", Store.text(link, "studentId"));
                JsonObject theClass = store.find("classes", "id", Store.text(student, "classId"));
                JsonObject school = store.find("schools", "id", Store.text(student, "schoolId"));
                JsonObject entity = new JsonObject();
                entity.add("id", link.get("id"));
                entity.addProperty("parentId", Store.text(parent, "id"));
                entity.add("parentName", parent.get("parentName"));
                entity.addProperty("studentId", Store.text(student, "id"));
                entity.add("studentName", student.get("studentName"));
                entity.addProperty("schoolId", Store.text(school, "id"));
                entity.add("schoolName", school.get("name"));
                entity.addProperty("classId", Store.text(theClass, "id"));
                entity.add("className", theClass.get("className"));
                entity.add("studyLevel", theClass.get("studyLevel"));
                entity.add("gradeIndex", theClass.get("gradeIndex"));
                entity.add("sfacePicUrl", student.get("facePicUrl"));
                entity.add("isvip", student.get("isvip"));
                list.add(entity);
            }
            return signIn(store, parent, list, "list");
        });

        server.on("app/teacher/nlogin", request -> {
            List<JsonObject> rows = account(store, "staff", request.get("account"), request.get("password"));
            JsonArray list = new JsonArray();
            for (JsonObject staff : rows) {
                JsonObject school = store.find("schools", "id", Store.text(staff, "schoolId"));
                JsonObject entity = new JsonObject();
                entity.add("id", staff.get("id"));
                entity.addProperty("staffId", Store.text(staff, "id"));
                entity.add("schoolId", school.get("id"));
                entity.add("schoolName", school.get("name"));
                entity.add("departmentName", store.find("departments", "id", Store.text(staff, "departmentId")).get("name"));
                entity.add("staffName", staff.get("staffName"));
                entity.add("facePicUrl", staff.get("facePicUrl"));
                JsonObject head = store.find("classes", "headTeacher", Store.text(staff, "id"));
                if (head != null) {
                    entity.add("classId", head.get("id"));
                    entity.add("className", head.get("className"));
                    entity.add("gradeIndex", head.get("gradeIndex"));
                    entity.add("studyLevel", head.get("studyLevel"));
                }
                for (String period : new String[]{"period1", "period2", "period3", "period4"}) {
                    entity.add(period, school.get(period));
                }
                JsonArray tclist = new JsonArray();
                for (JsonObject teaching : store.where("teaching", "staffId", Store.text(staff, "id"))) {
                    JsonObject theClass = store.find("classes", "id", Store.text(teaching, "classId"));
                    JsonObject subject = store.find("subjects", "id", Store.text(teaching, "subjectId"));
                    JsonObject info = new JsonObject();
                    info.add("classId", theClass.get("id"));
                    info.add("className", theClass.get("className"));
                    info.add("gradeIndex", theClass.get("gradeIndex"));
                    info.add("studyLevel", theClass.get("studyLevel"));
                    info.add("subjectId", subject.get("id"));
                    info.add("subjectName", subject.get("name"));
                    tclist.add(info);
                }
                entity.add("tclist", tclist);
                list.add(entity);
            }
            JsonObject data = signIn(store, rows.get(0), list, "nlist");
            data.add("list", list);
            return data;
        });

        server.on("app/user/getAllGrades", request -> store.where("grades", "schoolId", request.get("schoolId")));

        server.on("app/user/getVcode", request -> {
            String phone = request.get("mphone");
            boolean parent = store.find("parents", "phoneNumber", phone) != null;
            if (request.getInt("type") == 0 && parent) {
                throw new Reply(201, "该手机号已注册");
            }
            if (request.getInt("type") == 1 && !parent && store.find("staff", "phoneNumber", phone) == null) {
                throw new Reply(201, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.vcodes.put(phone, code);
            System.out.println("验证码 " + phone + ": " + code);
            return null;
        });

        server.on("app/user/register", request -> {
            String phone = request.get("account");
            checkVcode(store, phone, request.get("vcode"));
            if (store.find("parents", "phoneNumber", phone) != null) {
                throw new Reply(201, "该手机号已注册");
            }
            JsonObject parent = new JsonObject();
            parent.addProperty("parentName", "");
            parent.addProperty("phoneNumber", phone);
            parent.addProperty("password", request.get("password"));
            parent.addProperty("facePicUrl", "");
            parent.addProperty("updateResults", 0);
            store.insert("parents", parent);
            store.vcodes.remove(phone);
            return null;
        });

        server.on("app/user/findPasswd", request -> {
            String phone = request.get("account");
            checkVcode(store, phone, request.get("vcode"));
            List<JsonObject> accounts = store.where("parents", "phoneNumber", phone);
            accounts.addAll(store.where("staff", "phoneNumber", phone));
            if (accounts.isEmpty()) {
                throw new Reply(201, "该手机号未注册");
            }
            for (JsonObject account : accounts) {
                account.addProperty("password", request.get("newpasswd"));
            }
            store.vcodes.remove(phone);
            return null;
        });
    }

    /** The rows of the table with that phone and password; 201 when there are none. */
    private static List<JsonObject> account(Store store, String table, String phone, String password) {
        List<JsonObject> rows = store.filter(table, row -> phone != null && phone.equals(Store.text(row, "phoneNumber"))
                && password != null && password.equals(Store.text(row, "password")));
        if (rows.isEmpty()) {
            throw new Reply(201, "账号或密码错误");
        }
        return rows;
    }

    /** A fresh token for the user, and the login data around the list of entities. */
    private static JsonObject signIn(Store store, JsonObject user, JsonArray list, String listName) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("hikToken", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("total", list.size());
        data.add(listName, list);
        return data;
    }

    private static void checkVcode(Store store, String phone, String vcode) {
        if (vcode == null || !vcode.equals(store.vcodes.get(phone))) {
            throw new Reply(201, "验证码错误");
        }
    }
}
