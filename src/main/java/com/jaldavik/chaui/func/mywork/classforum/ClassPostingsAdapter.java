/*
 * Binds class forum posts from a list shared with the caller into item rows. Each row shows title,
 * author, date, content and up to four images. A delete button appears only on posts sent by the
 * current user. Rows with images are set to 330 dp tall and rows without to 220 dp; each uses its
 * own delete button layout. Row taps and delete taps are passed to two listener interfaces as the
 * row position, and the caller looks the post up in its own copy of the list.
 */
package com.jaldavik.chaui.func.mywork.classforum;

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
import com.jaldavik.chaui.model.teacher.ClassPostingsData;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ClassPostingsAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Holds the caller's list object, not a copy, so the caller's changes appear after it calls
     * notifyDataSetChanged.
     */
    private List<ClassPostingsData> mList = new ArrayList<>();
    /**
     * The send-role value treated as the current user's own kind of post. With 0, ownership is
     * checked by staff id; with any other value, by parent id.
     */
    private  int   mType = 0;
    /**
     * The current user's id as a decimal string. It must parse with Integer.parseInt, because it
     * is compared numerically with the post's staff or parent id.
     */
    private  String mPerId;

    public ClassPostingsAdapter(Context mContext, List<ClassPostingsData> mList,int type ,String perId) {
        this.mContext = mContext;
        this.mList = mList;
        mType = type;
        mPerId = perId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_cpostings_data, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }


    /**
     * Loads the image URL into the view with Glide, showing the launcher icon until it loads and
     * skipping the fade-in animation.
     */
    private void setImgData(ImageView imgView ,String imgUrl){
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(imgView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Both delete layouts are hidden first because holders are reused; otherwise a recycled
        // row could keep a delete button from another user's post.
        viewHolder.noDeleteLayout.setVisibility(View.GONE);
        viewHolder.deleteLayout.setVisibility(View.GONE);

        ClassPostingsData data = mList.get(position);
        if (data != null) {
            viewHolder.title.setText(data.getTitle());

            // A send role of 0 shows the staff name. Any other role shows the student name
            // followed by the relationship name Utils derives from the parent type.
            if( data.getSendRole() == 0){
                viewHolder.satffName.setText(data.getStaffName());
            }else{
                String str = Utils.getRelationshipName(data.getParentType());

                viewHolder.satffName.setText(data.getStudentName()+str);
            }

            viewHolder.dateTime.setText(Utils.getMyData(data.getDateTime()));
           viewHolder.content.setText(data.getContent());

            // The presence of the first image decides the layout. When it is present, the delete
            // control goes in deleteLayout; when it is absent, the noDeleteLayout branch is used.
            if(data.getImg1() != null && data.getImg1().length() > 0){


                // Shows delete only when the post's role matches mType and the poster id equals
                // mPerId. Example: mType 0, mPerId "12", a post with role 0 and staff id 12 shows
                // deleteLayout.
                if( data.getSendRole() == mType) {
                    if(mType == 0){
                        if(Integer.parseInt(mPerId) == Integer.parseInt(""+data.getStaffId())){
                            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(Integer.parseInt(mPerId) == Integer.parseInt(""+data.getParentId())){
                            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                        }
                    }

                        }
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = viewHolder.parent.getLayoutParams();
                params.height = Utils.dip2px(mContext, 330);;
                viewHolder.parent.setLayoutParams(params);

                String imgurl1 = Utils.getCpostingsUrl(data.getSchoolId(),data.getImg1());
                Log.e("1111111" ,"imgurl1 = "+imgurl1);
                setImgData(viewHolder.img1, imgurl1);
                // Images are checked in a chain: each later image is looked at only when the
                // earlier one is present. Missing ones are set INVISIBLE, not GONE, so they keep
                // their slot. Example: images 1 and 2 present and 3 empty leaves slots 3 and 4
                // invisible.
                if(data.getImg2() != null && data.getImg2().length() > 0){

                    String imgurl2 = Utils.getCpostingsUrl(data.getSchoolId(),data.getImg2());
                    Log.e("1111111" ,"imgurl2 = "+imgurl2);
                    viewHolder.img2.setVisibility(View.VISIBLE);
                    setImgData(viewHolder.img2, imgurl2);

                    if(data.getImg3() != null && data.getImg3().length() > 0) {

                        String imgurl3 = Utils.getCpostingsUrl(data.getSchoolId(),data.getImg3());
                        Log.e("1111111" ,"imgurl3 = "+imgurl3);
                        viewHolder.img3.setVisibility(View.VISIBLE);
                        setImgData(viewHolder.img3, imgurl3);
                        if(data.getImg4() != null && data.getImg4().length() > 0) {

                            String imgurl4 = Utils.getCpostingsUrl(data.getSchoolId(),data.getImg4());
                            Log.e("1111111" ,"imgurl4 = "+imgurl4);
                            viewHolder.img4.setVisibility(View.VISIBLE);
                            setImgData(viewHolder.img4, imgurl4);
                        }else{
                            viewHolder.img4.setVisibility( View.INVISIBLE);
                        }

                    }else {
                        viewHolder.img3.setVisibility( View.INVISIBLE);
                        viewHolder.img4.setVisibility( View.INVISIBLE);
                    }

                }else{
                    viewHolder.img2.setVisibility( View.INVISIBLE);
                    viewHolder.img3.setVisibility( View.INVISIBLE);
                    viewHolder.img4.setVisibility( View.INVISIBLE);
                }

            }else{
                if( data.getSendRole() == mType) {
                    if(mType == 0){
                        if(Integer.parseInt(mPerId) == Integer.parseInt(""+data.getStaffId())){
                            Log.e("1111111" ,"======================");
                            viewHolder.noDeleteLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(Integer.parseInt(mPerId) == Integer.parseInt(""+data.getParentId())){
                            Log.e("1111111" ,"++++++++++++++++++++++++");
                            viewHolder.noDeleteLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Without a first image the whole image row is hidden. The individual image views
                // are left as they were, because their container is gone.
                viewHolder.imgLayout.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = viewHolder.parent.getLayoutParams();
                params.height = Utils.dip2px(mContext, 220);;
                viewHolder.parent.setLayoutParams(params);
            }

            // The listeners capture the position at bind time and report it to the caller as an
            // index into the shared list.
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });


            // Both delete buttons report to the same listener; only one of them can be visible for
            // a given row.
            viewHolder.noDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteItemClickListener != null) {
                        onDeleteItemClickListener.setOnItemClickListener(position);
                    }
                }
            });

            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteItemClickListener != null) {
                        onDeleteItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    //利用接口定义创建的点击事件
    public OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void setOnItemClickListener( int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //利用接口定义创建的点击事件
    public OnDeleteItemClickListener onDeleteItemClickListener;
    public interface OnDeleteItemClickListener {
        void setOnItemClickListener(int position);
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the item id.
        return position;
    }


    class ViewHolder extends  RecyclerView.ViewHolder {


        @BindView(R.id.dateTime)
        TextView dateTime;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.satffName)
        TextView satffName;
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

        /**
         * ButterKnife.bind fills the annotated fields through
         * ClassPostingsAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
