package com.jaldavik.chaui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavik.chaui.databinding.MineFragmentBinding;

/**
 * 我的
 */
public class MineFragment extends Fragment {
    private MineFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
