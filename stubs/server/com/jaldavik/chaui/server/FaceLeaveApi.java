// Stand-in school server: faces for the gate, and leave requests.
package com.jaldavik.chaui.server;

class FaceLeaveApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
