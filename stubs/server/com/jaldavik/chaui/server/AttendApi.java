// Stand-in school server: device records: sign-ins, temperatures, pick-ups, calls, and the attendance statistics.
package com.jaldavik.chaui.server;

class AttendApi {
    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
