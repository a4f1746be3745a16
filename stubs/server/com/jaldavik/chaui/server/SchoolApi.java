// Stand-in school server: exams and scores, subjects, the staff address book.
package com.jaldavik.chaui.server;

class SchoolApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
