/*
 * Empty view model; FindFragment only obtains it.
 */
package com.jaldavik.chaui.discovery;

import android.arch.lifecycle.ViewModel;

public class FindViewModel extends ViewModel {
}
