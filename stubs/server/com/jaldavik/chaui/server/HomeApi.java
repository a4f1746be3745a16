// Stand-in school server: the parent's and the teacher's main screens: log out, feedback, the telephone booth's plans and orders, the discovery page.
package com.jaldavik.chaui.server;

class HomeApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
