// Stand-in school server: class and school notices, homework.
package com.jaldavik.chaui.server;

class NoticeApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
