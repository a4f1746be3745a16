// Stand-in school server: the parent's and the teacher's main screens: log out, feedback, the telephone booth's plans and orders, the discovery page.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class HomeApi {
    /** The discovery tab's page (FindFragment). */
    static final String FIND_PAGE = "static/dist-mobile/dist/fmfc/index.html";

    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/user/logout", request -> {
            request.user();
            store.sessions.remove(request.get("token"));
            return null;
        });

        server.on("app/setting/sendFeedback", request -> {
            JsonObject user = request.user();
            JsonObject feedback = new JsonObject();
            feedback.add("phoneNumber", user.get("phoneNumber"));
            feedback.addProperty("feedback", request.get("feedback"));
            feedback.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            store.insert("feedbacks", feedback);
            return null;
        });

        server.on("app/payment/getMealDetails1", request -> {
            child(store, request.user(), request.get("studentId"));
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject meal : store.where("meals", "schoolId", request.get("schoolId"))) {
                JsonObject out = Store.copy(meal, "mealType", "newPrice", "oldPrice", "validTime");
                boolean paid = !store.filter("orders", order -> request.get("studentId").equals(Store.text(order, "studentId"))
                        && Store.text(meal, "mealType").equals(Store.text(order, "mealType"))
                        && "1".equals(Store.text(order, "payStatus"))).isEmpty();
                out.addProperty("payStatus", paid ? 1 : 0);
                meals.add(out);
            }
            return meals;
        });

        server.on("app/payment/getDetailsOfOrder", request -> {
            JsonObject parent = request.user();
            JsonObject student = child(store, parent, request.get("studentId"));
            JsonObject meal = store.filter("meals", row -> Store.text(row, "schoolId").equals(Store.text(student, "schoolId"))
                    && Store.text(row, "mealType").equals(request.get("mealType"))).stream().findFirst().orElse(null);
            if (meal == null) {
                throw new Reply(201, "套餐不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("schoolId", Store.text(student, "schoolId"));
            order.addProperty("studentId", Store.text(student, "id"));
            order.addProperty("parentId", Store.text(parent, "id"));
            order.addProperty("payType", request.getInt("payType"));
            order.add("mealType", meal.get("mealType"));
            order.add("validTime", meal.get("validTime"));
            order.add("amount", meal.get("newPrice"));
            // no payment provider: every order stays unpaid
            order.addProperty("payStatus", 0);
            order.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            store.insert("orders", order);
            order.addProperty("orderNo", now("yyyyMMddHHmmss") + String.format("%04d", order.get("id").getAsInt()));
            return Store.copy(order, "orderNo", "payType", "mealType", "validTime", "amount", "payStatus");
        });
    }

    /** Serves the discovery page (called on every reset, which clears the served files). */
    static void putPages(SchoolServer server) {
        server.putFile(FIND_PAGE, ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>发现</title></head>\n"
                + "<body><h3>发现</h3><p>校园动态、家庭教育与安全知识。</p></body></html>\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The parent's child with that id; 201 when the child is not theirs. */
    private static JsonObject child(Store store, JsonObject parent, String studentId) {
        boolean linked = !store.filter("family", link -> Store.text(parent, "id").equals(Store.text(link, "parentId"))
                && String.valueOf(studentId).equals(Store.text(link, "studentId"))).isEmpty();
        if (!linked || !parent.has("parentName")) {
            throw new Reply(201, "没有这个学生");
        }
        return store.find("students", "id", studentId);
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
