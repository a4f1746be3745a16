/*
 * Shows one grade's classes as checkable names and forwards checkbox taps to one listener with the
 * row position. The checked state comes from a class-id map passed in and shared with the caller.
 * A tap never changes that map here, so the caller updates it and calls notifyDataSetChanged to
 * redraw.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.ClassData;

import java.util.List;
import java.util.Map;

public class SelectClassAdapter extends RecyclerView.Adapter{
    private Activity activity;
    private List<ClassData> teaList;
    /**
     * Class id to checked; bind leaves the checkbox alone for ids missing from it or when the map
     * is null.
     */
    private Map<Integer, Boolean> selectMap;
    onItemClickListener itemClickListener;

    public SelectClassAdapter(Activity activity, List<ClassData> teaList, Map<Integer, Boolean> selectMap) {
        this.activity = activity;
        this.teaList = teaList;
        this.selectMap = selectMap;
    }

    /**
     * Sets each listed class to false in the shared map; nothing is redrawn until
     * notifyDataSetChanged.
     */
    public void clearSelectMap(){
        for (int i = 0; i < teaList.size(); i++) {
            ClassData bean = teaList.get(i);
            selectMap.put(bean.getId(),false);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.item_select_class,parent,false);
        ViewHolder vh = new ViewHolder(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final ClassData bean =  teaList.get(position);
        vh.tv_teaname.setText(bean.getClassName());
        // Checkbox state is taken from the map on every bind, so a recycled row shows its own
        // class's state.
        if(selectMap!=null && selectMap.containsKey(bean.getId())){
            boolean select= selectMap.get(bean.getId());
            vh.cb_select.setChecked(select);
        }
        // A CheckBox toggles itself before onClick runs; the caller's redraw then sets it back to
        // whatever the map holds.
        vh.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.setItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return teaList==null?0:teaList.size();
    }

    public void setOnclickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public interface onItemClickListener{
        void setItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_teaname)
        TextView tv_teaname;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
