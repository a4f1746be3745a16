// Stand-in school server: messages between parents, children and teachers.
package com.jaldavik.chaui.server;

class MessageApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
