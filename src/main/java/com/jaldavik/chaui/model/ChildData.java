/*
 * ChildData has no fields or methods; ChildBeank uses it only as the element type of its data
 * list.
 */
package com.jaldavik.chaui.model;

public class ChildData {

}
