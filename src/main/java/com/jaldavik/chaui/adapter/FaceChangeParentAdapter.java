/*
 * Lists a child's parents in a RecyclerView, labelling each row with the relationship name derived
 * from its parent type. A tap anywhere on a row goes to the registered itemClickListener together
 * with that row's position, and without a listener nothing happens. setItemClickListener can be
 * called at any time, because each click reads the field when it happens.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.ChildParents;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FaceChangeParentAdapter extends RecyclerView.Adapter {

    public itemClickListener itemClickListener;
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getItemCount throw.
     */
    private List<ChildParents> appUserProperty = new ArrayList<ChildParents>();
    private Activity mActivity;

    public FaceChangeParentAdapter(Activity activity, List<ChildParents> appUserProperty) {
        this.appUserProperty = appUserProperty;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout's root sizes take effect
        // without adding the view early.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_teach_class_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ChildParents childParents = appUserProperty.get(position);
        // Utils.getRelationshipName turns the numeric parent type into the label shown on the row.
        viewHolder.tv_classname.setText(Utils.getRelationshipName(childParents.getParentType()));
        // A new listener is set on every bind, and it reports the position captured when the row
        // was bound.
        viewHolder.selsctParents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClickListener(v, position);
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        return appUserProperty.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classname)
        TextView tv_classname;
        @BindView(R.id.selsctParents)
        RelativeLayout selsctParents;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The callback gets the clicked container view and the bound position.
     */
    public interface itemClickListener {
        void onItemClickListener(View v, int position);
    }

    public void setItemClickListener(FaceChangeParentAdapter.itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }



}
