/*
 * Renders HomeworkData entries as rows of item_homework_data and forwards row and delete-button
 * taps to listeners by position. The list passed to the constructor is kept by reference, so the
 * caller's later changes show up after a notify call. Each bind first hides both delete areas,
 * then picks a layout. With a first image the row is 310 dp tall and shows up to four images;
 * without one it is 200 dp tall and the image strip is hidden. A delete area is shown only when
 * mType is 0 and mPerId equals the entry's staff id.
 */
package com.jaldavik.chaui.func.mychild.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.HomeworkData;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    private List<HomeworkData> mList = new ArrayList<>();;
    // 类型0：园长、老师登陆，可以删除自己发布的信息；1：家长
    private String mPerId;
    private int mType = 0;


    // item的点击事件
    public HomeWorkAdapter.OnItemClickListener onItemClickListener;
    // item点击事件
    public interface OnItemClickListener{
        //参数就是点击的位置
        void setOnItemClickListener(int i);
    }
    //暴露给外界的接口
    public void setOnItemClickListener( HomeWorkAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    //删除按钮的点击事件
    public HomeWorkAdapter.OnDeleteItemClickListener onDeleteItemClickListener;
    //删除按钮点击事件
    public interface OnDeleteItemClickListener{
        //参数就是点击的位置
        void setOnItemClickListener(int i);
    }
    //暴露给外界的接口
    public void setOnDeleteItemClickListener( HomeWorkAdapter.OnDeleteItemClickListener onDeleteItemClickListener){
        // Receives the position of a tapped delete button. Its method shares the name
        // setOnItemClickListener with the row listener but belongs to a separate interface.
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }



    public HomeWorkAdapter(Context context, List<HomeworkData> list,  int type, String perId) {
        this.mContext = context ;
        this.mList = list ;
        this.mType = type ;
        // With mType 0, perId must parse as an integer when rows are bound. With mType 1, as on
        // the list screen that passes "", the && stops before parseInt, so the empty string is
        // never parsed.
        this.mPerId = perId ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_data, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * 设置显示绑定图片
     */
    private void setImgData(ImageView imageView ,String url){
        Log.e("1111111" , "imgurl1 = " + url);
        // Shows the launcher icon until the image loads and skips the fade-in animation.
        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_launcher). dontAnimate().into(imageView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder newHolder = (ViewHolder)holder ;

        // Rows are recycled, so both delete areas are hidden on every bind before the checks below
        // decide which one to show.
        newHolder.noDeleteLayout.setVisibility(View.GONE);
        newHolder.deleteLayout.setVisibility(View.GONE);

            HomeworkData bean = mList.get(position);
            if(bean != null){
                newHolder.subjectName.setText(bean.getSubjectName());
                newHolder.satffName.setText(bean.getStaffName());

                //拼接年级
                String str = Utils.getGradeName(bean.getStudyLevel(),bean.getGradeIndex());
                newHolder.className.setText(str+bean.getClassName());

                newHolder.dateTime.setText(Utils.getMyData(bean.getDatetime()));
                newHolder.content.setText(bean.getContent());

                // Whether img1 is present alone decides the layout; img2 to img4 are only checked
                // when img1 is non-empty.
                if(bean.getImg1() != null && bean.getImg1().length() > 0){
                    // 判断是否显示删除按钮；---显示删除的条件：园长、老师登陆且为发布者本人
                    if(mType == 0 && Integer.parseInt(mPerId) == Integer.parseInt(bean.getStaffid()+"")){
                        newHolder.deleteLayout.setVisibility(View.VISIBLE);
                    }

                    newHolder.imgLayout.setVisibility(View.VISIBLE);
                    // Reset to visible because a recycled holder may have hidden them for an entry
                    // with fewer images.
                    newHolder.img2.setVisibility(View.VISIBLE);
                    newHolder.img3.setVisibility(View.VISIBLE);
                    newHolder.img4.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = newHolder.parent.getLayoutParams();
                    // Converts 310 dp to pixels for the current screen before setting the row
                    // height.
                    layoutParams.height = Utils.dip2px(mContext, 310);
                    newHolder.parent.setLayoutParams(layoutParams);

                    String imgurl1 = Utils.getHomeworkImgUrl(bean.getSchoolid(),bean.getImg1());
                    Log.e("1111111" , "imgurl1 = " + imgurl1);
                    setImgData(newHolder.img1,imgurl1) ;

                    // Images are taken in order, and the chain stops at the first empty one. With
                    // img1 and img2 set and img3 empty, img3 and img4 are hidden even if img4 has
                    // a value.
                    if(bean.getImg2() != null && bean.getImg2().length() > 0){
                        String imgurl2 = Utils.getHomeworkImgUrl(bean.getSchoolid(),bean.getImg2());
                        Log.e("1111111" , "imgurl2 = " + imgurl2);
                        setImgData(newHolder.img2,imgurl2) ;
                        if(bean.getImg3() != null && bean.getImg3().length() > 0){
                            String imgurl3 = Utils.getHomeworkImgUrl(bean.getSchoolid(),bean.getImg3());
                            Log.e("1111111" , "imgurl3 = " + imgurl3);
                            setImgData(newHolder.img3,imgurl3) ;
                            if(bean.getImg4() != null && bean.getImg4().length() > 0){
                                String imgurl4 = Utils.getHomeworkImgUrl(bean.getSchoolid(),bean.getImg4());
                                Log.e("1111111" , "imgurl4 = " + imgurl4);
                                setImgData(newHolder.img4,imgurl4) ;
                            }else {
                                // INVISIBLE keeps the slot's space, so the images before it stay
                                // in place.
                                newHolder.img4.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            newHolder.img3.setVisibility(View.INVISIBLE);
                            newHolder.img4.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        newHolder.img2.setVisibility(View.INVISIBLE);
                        newHolder.img3.setVisibility(View.INVISIBLE);
                        newHolder.img4.setVisibility(View.INVISIBLE);
                    }

                }else {
                    // 判断是否显示删除按钮；---显示删除的条件：园长、老师登陆且为发布者本人
                    if(mType == 0 && Integer.parseInt(mPerId) == Integer.parseInt(bean.getStaffid()+"")){
                        Log.e("1111111" , "======================");
                        // Rows without images use the delete area inside noDeleteLayout instead of
                        // deleteLayout. Both buttons report to the same delete listener.
                        newHolder.noDeleteLayout.setVisibility(View.VISIBLE);
                    }
                    newHolder.imgLayout.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams layoutParams = newHolder.parent.getLayoutParams();
                    layoutParams.height = Utils.dip2px(mContext, 200);
                    newHolder.parent.setLayoutParams(layoutParams);
                }

                // Listeners are set again on every bind and capture the position the row was bound
                // at. Taps do nothing while no listener is registered.
                newHolder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null){
                            onItemClickListener.setOnItemClickListener((int)position);
                        }
                    }
                });

                newHolder.noDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDeleteItemClickListener != null){
                            onDeleteItemClickListener.setOnItemClickListener((int)position);
                        }
                    }
                });

                newHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDeleteItemClickListener != null){
                            onDeleteItemClickListener.setOnItemClickListener((int)position);
                        }
                    }
                });
            }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the position rather than the entry.
        return position;
    }

    /**
     * 列表项的视图持有者
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTime)
        TextView dateTime;
        @BindView(R.id.subjectName)
        TextView subjectName;
        @BindView(R.id.satffName)
        TextView satffName;
        @BindView(R.id.className)
        TextView className;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.zx_list_adapter)
        LinearLayout parent;
        @BindView(R.id.imgLayout)
        LinearLayout imgLayout;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.img4)
        ImageView img4;
        @BindView(R.id.deleteLayout)
        RelativeLayout deleteLayout;
        @BindView(R.id.noDeleteLayout)
        RelativeLayout noDeleteLayout;
        @BindView(R.id.deleteButton)
        Button deleteButton;
        @BindView(R.id.noDeleteButton)
        Button noDeleteButton;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView, so the row layout must contain every
            // bound id.
            ButterKnife.bind(this, itemView) ;
        }
    }

}
