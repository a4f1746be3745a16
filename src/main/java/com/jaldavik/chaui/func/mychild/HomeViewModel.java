/*
 * Empty view model; HomeFragment only obtains it.
 */
package com.jaldavik.chaui.func.mychild;

import android.arch.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
