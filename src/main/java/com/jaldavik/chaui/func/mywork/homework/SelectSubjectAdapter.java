/*
 * Renders one checkbox row per subject for a RecyclerView. It keeps the caller's subject list and
 * id-to-checked map by reference, so the owner changes them and calls notifyDataSetChanged to
 * refresh. Each bind sets the name, hides the image, and sets the checkbox from the map when the
 * subject's id is a key. A checkbox click only reports the row position to the registered
 * listener, which decides the new selection.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.SubjectData;

import java.util.List;
import java.util.Map;

public class SelectSubjectAdapter extends RecyclerView.Adapter {
  private Activity activity;
  private List<SubjectData> teaList;
  private Map<Integer, Boolean> selectMap;
  /**
   * Stays null until setOnclickListener is called; while null, checkbox clicks do nothing beyond
   * the checkbox's own toggle.
   */
  onItemClickListener itemClickListener;
  public SelectSubjectAdapter(Activity activity, List<SubjectData> teaList, Map<Integer, Boolean> selectMap) {
    this.activity = activity;
    this.teaList = teaList;
    this.selectMap = selectMap;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_grade, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder , final int position) {
    ViewHolder viewHolder = (ViewHolder)holder;
    SubjectData bean = teaList.get(position);
    // INVISIBLE hides the image but keeps its space in the row layout.
    viewHolder.iv_down.setVisibility(View.INVISIBLE);
    viewHolder.cb_select.setVisibility(View.VISIBLE);
    viewHolder.tv_subname.setText(bean.getName());
    // When the id is not a key, the checkbox keeps whatever checked state the view already had.
    if (selectMap != null && selectMap.containsKey(bean.getId())) {
      boolean isSelect = selectMap.get(bean.getId());
      viewHolder.cb_select.setChecked(isSelect);
    }
    viewHolder.cb_select.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the position captured when this row was bound.
        if (itemClickListener!=null)
          itemClickListener.setItemClick(position);

      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return teaList == null ? 0 : teaList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_select_dpt)
    CheckBox cb_select;
    @BindView(R.id.tv_dpt_name)
    TextView tv_subname;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  public void setOnclickListener(onItemClickListener listener){
    this.itemClickListener= listener;
  }
  public interface onItemClickListener{
     void setItemClick(int position);
  };
}
