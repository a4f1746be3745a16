/*
 * Empty ViewModel holding no fields, obtained by SigninFragment.
 */
package com.jaldavik.chaui.func.mychild.attend;

import android.arch.lifecycle.ViewModel;

public class SigninViewModel extends ViewModel {
}
