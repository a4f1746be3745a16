// Stand-in school server: the class forum: posts, replies, pictures.
package com.jaldavik.chaui.server;

class ForumApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
