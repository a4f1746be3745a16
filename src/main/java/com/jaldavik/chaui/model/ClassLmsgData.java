package com.jaldavik.chaui.model;

/**
 * 文 件 名: ClassLmsgData
 */
public class ClassLmsgData {

}
