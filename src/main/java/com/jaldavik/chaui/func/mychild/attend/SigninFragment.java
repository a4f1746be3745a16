/*
 * Shows the sign-in layout and, once the host activity exists, obtains a SigninViewModel scoped to
 * this fragment through ViewModelProviders.
 */
package com.jaldavik.chaui.func.mychild.attend;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavik.chaui.R;

public class SigninFragment extends Fragment {

    private SigninViewModel mViewModel;

    public static SigninFragment newInstance() {
        return new SigninFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.signin_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance returns after a configuration change.
        mViewModel = ViewModelProviders.of(this).get(SigninViewModel.class);
    }

}
