/*
 * Adapts a list of TeacherClassInfo to views for HorizontalListView. Each item shows the grade
 * name from Utils.getGradeName followed by the class name. It reuses a passed-in view by keeping
 * its binding in the view tag.
 */
package com.jaldavik.chaui.third.horizontal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaldavik.chaui.databinding.ImageItemLayoutBinding;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.util.Utils;

import java.util.List;

/**
 * 横向班级列表的适配器：显示“年级+班级”
 */
public class ClassInfoAdapter extends BaseAdapter {

    private final Context context;
    private final List<TeacherClassInfo> classList;

    public ClassInfoAdapter(Context context, List<TeacherClassInfo> classList) {
        this.context = context;
        this.classList = classList;
    }

    @Override
    public int getCount() {
        // A null list reports zero items. Only this method guards against null; getItem and
        // getView would throw on a null list.
        return classList == null ? 0 : classList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check is done here. An out-of-range position throws from List.get.
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemLayoutBinding binding;
        // A new row is inflated with its binding stored as the tag. Reused rows read the binding
        // back instead of looking the views up again.
        if (convertView == null) {
            binding = ImageItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Assumes any reused view came from this adapter, because the tag is cast without a
            // check.
            binding = (ImageItemLayoutBinding) convertView.getTag();
        }
        TeacherClassInfo classInfo = classList.get(position);
        // For example, a grade name "G1" and class name "A" become "G1A", with no space between
        // the two parts.
        binding.className.setText(Utils.getGradeName(classInfo.getStudyLevel(), classInfo.getGradeIndex())
                + classInfo.getClassName());
        return convertView;
    }
}
