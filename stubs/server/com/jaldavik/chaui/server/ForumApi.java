// Stand-in school server: the class forum: posts, replies, pictures.
package com.jaldavik.chaui.server;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.SchoolServer.Reply;
import com.jaldavik.chaui.server.SchoolServer.Request;
import com.jaldavik.chaui.server.SchoolServer.Upload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class ForumApi {
    static void register(SchoolServer server) {
        Store store = server.store;

        server.on("app/teacher/getClassPostingsList", request -> {
            request.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject post : page(request, store.where("posts", "classId", request.get("classId")))) {
                JsonObject row = Store.copy(post, "id", "schoolId", "sendRole", "staffId", "parentId", "title", "content",
                        "dateTime", "img1", "img2", "img3", "img4");
                author(store, post, row);
                out.add(row);
            }
            return out;
        });

        server.on("app/teacher/deleteClassPostings", request -> {
            request.user();
            if (!store.delete("posts", "id", request.get("postingsId"))) {
                throw new Reply(201, "帖子不存在");
            }
            store.delete("replies", "postingsId", request.get("postingsId"));
            return null;
        });

        server.on("app/teacher/getClassPostingsDetails", request -> {
            request.user();
            JsonObject post = store.find("posts", "id", request.get("postingsId"));
            if (post == null) {
                throw new Reply(201, "帖子不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reply : page(request, store.where("replies", "postingsId", request.get("postingsId")))) {
                JsonObject row = Store.copy(reply, "id", "schoolId", "relayerID", "relayerType", "content", "date");
                if (reply.get("relayerType").getAsInt() == 0) {
                    row.add("relayerName", store.find("staff", "id", Store.text(reply, "relayerID")).get("staffName"));
                } else {
                    row.add("relayerName", store.find("parents", "id", Store.text(reply, "relayerID")).get("parentName"));
                    child(store, Store.text(reply, "relayerID"), Store.text(post, "classId"), row);
                }
                out.add(row);
            }
            return out;
        });

        server.on("app/teacher/replyClassPostings", request -> {
            request.user();
            JsonObject post = store.find("posts", "id", request.get("postingsId"));
            if (post == null) {
                throw new Reply(201, "帖子不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("schoolId", post.get("schoolId"));
            reply.add("postingsId", post.get("id"));
            reply.addProperty("relayerID", request.getInt("relayerID"));
            reply.addProperty("relayerType", request.getInt("relayerType"));
            reply.addProperty("content", request.get("content"));
            reply.addProperty("date", request.get("date"));
            store.insert("replies", reply);
            return null;
        });

        server.on("app/teacher/deletePostingsRelay", request -> {
            request.user();
            if (!store.delete("replies", "id", request.get("relayId"))) {
                throw new Reply(201, "回复不存在");
            }
            return null;
        });

        server.on("app/parent/uploadCpostingsFile", request -> {
            request.user();
            Upload file = request.files.get("cpimg");
            if (file == null) {
                throw new Reply(201, "没有图片");
            }
            String name = UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                    + file.fileName.substring(Math.max(0, file.fileName.lastIndexOf('.')));
            server.putFile("img/m/cpostings/" + request.get("schoolId") + "/" + name, file.bytes);
            return name;
        });

        server.on("app/parent/addClassPostings", request -> {
            request.user();
            JsonObject post = new JsonObject();
            post.addProperty("schoolId", request.getInt("schoolId"));
            post.addProperty("classId", request.getInt("classId"));
            post.addProperty("sendRole", request.getInt("sendRole"));
            post.addProperty("staffId", request.get("staffId") == null ? null : request.getInt("staffId"));
            post.addProperty("parentId", request.get("parentId") == null ? null : request.getInt("parentId"));
            for (String field : new String[]{"title", "content", "dateTime", "img1", "img2", "img3", "img4"}) {
                post.addProperty(field, request.get(field) == null ? "" : request.get(field));
            }
            store.insert("posts", post);
            return null;
        });
    }

    /** The page pageno (from 0) of pagesize rows. */
    private static List<JsonObject> page(Request request, List<JsonObject> rows) {
        int size = request.getInt("pagesize");
        int from = Math.min(rows.size(), request.getInt("pageno") * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The author's names: the teacher's, or the parent's with the child in the post's class. */
    private static void author(Store store, JsonObject post, JsonObject row) {
        if (post.get("sendRole").getAsInt() == 0) {
            row.add("staffName", store.find("staff", "id", Store.text(post, "staffId")).get("staffName"));
        } else {
            row.add("parentName", store.find("parents", "id", Store.text(post, "parentId")).get("parentName"));
            child(store, Store.text(post, "parentId"), Store.text(post, "classId"), row);
        }
    }

    /** studentName and parentType of the parent's child in the class (else the parent's first child). */
    private static void child(Store store, String parentId, String classId, JsonObject row) {
        boolean inClass = false;
        for (JsonObject link : store.where("family", "parentId", parentId)) {
            JsonObject student = store.find("students", "id", Store.text(link, "studentId"));
            if (!inClass) {
                inClass = classId.equals(Store.text(student, "classId"));
                row.add("studentName", student.get("studentName"));
                row.add("parentType", link.get("parentType"));
            }
        }
    }
}
