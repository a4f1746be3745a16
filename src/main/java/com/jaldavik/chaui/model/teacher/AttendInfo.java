/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.jaldavik.chaui.model.teacher;

public class AttendInfo {

}
