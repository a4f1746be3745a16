/*
 * Holds two compile-time debug constants: a switch that is off and a log tag.
 */
package com.jaldavik.chaui.func.mychild.askLeave;

public class AppConfig {

    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG     = "debuguser";

}
