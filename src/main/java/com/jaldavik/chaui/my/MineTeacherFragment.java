package com.jaldavik.chaui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavik.chaui.databinding.FragmentMineTeacherBinding;

/**
 * 我的
 */
public class MineTeacherFragment extends Fragment {
    private FragmentMineTeacherBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineTeacherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
