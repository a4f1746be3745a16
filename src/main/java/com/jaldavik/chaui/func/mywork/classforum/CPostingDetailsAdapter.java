/*
 * Fills rows of a reply list for a class post. Each row shows the reply's text, plus an avatar and
 * name chosen by who wrote it. A row with a first image shows up to four images and the first date
 * label; a row without one shows the second date label and possibly a delete button. ButterKnife
 * binds the holder's views in its constructor, and every bind first hides the optional views so a
 * reused row starts from the same state. Taps on the delete button go to the listener set through
 * setOnDeleteItemClickListener, with the row's position.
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
import com.jaldavik.chaui.model.CPostingsDetails;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CPostingDetailsAdapter extends RecyclerView.Adapter {

    /**
     * mType and mPerId identify the viewing user. A reply counts as theirs when its relayer type
     * equals mType and its relayer ID equals mPerId, compared as integers.
     */
    private Context mContext;
    private List<CPostingsDetails> mList = new ArrayList<>();
    private int mType = 0;
    private String mPerId;

    public CPostingDetailsAdapter(Context context, List<CPostingsDetails> resultsBeans, int type, String perId) {
        mContext = context;
        // Keeps the caller's list object itself, so changes the caller makes show after a notify
        // call.
        mList = resultsBeans;
        mType = type;
        mPerId = perId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_cpostings_details, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Loads through Glide with the launcher icon as placeholder and no crossfade.
     */
    private void setImgData(final ImageView imageView, String imgUrl) {
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder zxListAdapterViewHolder = (ViewHolder) holder;
        // Holders are reused, so the optional views are hidden first and the later branches turn
        // on only the ones this reply needs.
        zxListAdapterViewHolder.noDeleteLayout.setVisibility(View.GONE);
        zxListAdapterViewHolder.imgLayout.setVisibility(View.GONE);
        zxListAdapterViewHolder.dateTime.setVisibility(View.GONE);
        zxListAdapterViewHolder.dateTime1.setVisibility(View.GONE);

        CPostingsDetails resultsBean = mList.get(position);
        if (resultsBean != null) {
            zxListAdapterViewHolder.content.setText(resultsBean.getContent());
            // Relayer type 0 gets the teacher avatar and the relayer's name. Any other type gets
            // the parent avatar and the student's name followed by the relationship text for the
            // parent type.
            if (resultsBean.getRelayerType() == 0) {
                zxListAdapterViewHolder.userImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.teacherheadimage));
                zxListAdapterViewHolder.satffName.setText(resultsBean.getRelayerName());
            } else {
                zxListAdapterViewHolder.userImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.parentheadimage));
                String relationshipName = Utils.getRelationshipName(resultsBean.getParentType());
                zxListAdapterViewHolder.satffName.setText(resultsBean.getStudentName() + relationshipName);
            }

            // Both labels get the same formatted date; whether images exist decides which one is
            // shown.
            zxListAdapterViewHolder.dateTime.setText(Utils.getMyData(resultsBean.getDate()));
            zxListAdapterViewHolder.dateTime1.setText(Utils.getMyData(resultsBean.getDate()));
            // Images fill in order, and each one is checked only if the one before it is present.
            // With URLs 1 and 2 set and 3 empty, img1 and img2 show while img3 and img4 are
            // INVISIBLE and keep their space in the row. A null or empty first URL skips all four.
            if (null != resultsBean.getImgUrl1() && resultsBean.getImgUrl1().length() > 0) {
                zxListAdapterViewHolder.imgLayout.setVisibility(View.VISIBLE);
                zxListAdapterViewHolder.dateTime.setVisibility(View.VISIBLE);
                Log.e("1111111", "imgurl111111111111111111111 ");

                // Each image URL is built from the reply's school ID and the stored image path.
                String imgUrl1 = Utils.getCpostingsUrl(resultsBean.getSchoolId(), resultsBean.getImgUrl1());
                Log.e("1111111", "imgurl1 = " + imgUrl1);
                setImgData(zxListAdapterViewHolder.img1, imgUrl1);
                if (null != resultsBean.getImgUrl2() && resultsBean.getImgUrl2().length() > 0) {
                    String imgUrl2 = Utils.getCpostingsUrl(resultsBean.getSchoolId(), resultsBean.getImgUrl2());
                    Log.e("1111111", "imgurl2 = " + imgUrl2);
                    zxListAdapterViewHolder.img2.setVisibility(View.VISIBLE);
                    setImgData(zxListAdapterViewHolder.img2, imgUrl2);
                    if (null != resultsBean.getImgUrl3() && resultsBean.getImgUrl3().length() > 0) {
                        String imgUrl3 = Utils.getCpostingsUrl(resultsBean.getSchoolId(), resultsBean.getImgUrl3());
                        Log.e("1111111", "imgurl3 = " + imgUrl3);
                        zxListAdapterViewHolder.img3.setVisibility(View.VISIBLE);
                        setImgData(zxListAdapterViewHolder.img3, imgUrl3);
                        if (null != resultsBean.getImgUrl4() && resultsBean.getImgUrl4().length() > 0) {
                            String imgUrl4 = Utils.getCpostingsUrl(resultsBean.getSchoolId(), resultsBean.getImgUrl4());
                            Log.e("1111111", "imgurl4 = " + imgUrl4);
                            zxListAdapterViewHolder.img4.setVisibility(View.VISIBLE);
                            setImgData(zxListAdapterViewHolder.img4, imgUrl4);
                        } else {
                            zxListAdapterViewHolder.img4.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        zxListAdapterViewHolder.img3.setVisibility(View.INVISIBLE);
                        zxListAdapterViewHolder.img4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    zxListAdapterViewHolder.img2.setVisibility(View.INVISIBLE);
                    zxListAdapterViewHolder.img3.setVisibility(View.INVISIBLE);
                    zxListAdapterViewHolder.img4.setVisibility(View.INVISIBLE);
                }
            } else {
                //信息区一处位置无数据
                if (position > 0 && resultsBean.getRelayerType() == mType && Integer.parseInt(mPerId) == Integer.parseInt(resultsBean.getRelayerID() + "")) {
                    // Reached only for rows after the first whose relayer type equals mType and
                    // whose relayer ID equals mPerId as integers; if mPerId is not numeric,
                    // parseInt throws here.
                    Log.e("1111111", "======================");
                    zxListAdapterViewHolder.noDeleteLayout.setVisibility(View.VISIBLE);
                }
                // Rows without a first image show the second date label instead of the first.
                zxListAdapterViewHolder.dateTime1.setVisibility(View.VISIBLE);
            }

        }
        // The click listener is replaced on every bind and reports the position captured at bind
        // time. Nothing happens if no delete listener is set.
        zxListAdapterViewHolder.noDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onDeleteItemClickListener) {
                    onDeleteItemClickListener.setOnItemClickListener(position);
                }
            }
        });
    }

    /**
     * Both listeners are public fields and stay null until a setter is called.
     */
    public OnItemClickListener onItemClickListener;
    public OnDeleteItemClickListener onDeleteItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onItemClickListener) {
        this.onDeleteItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public long getItemId(int i) {
        // Item IDs are just positions, so an ID moves to another item after inserts or removals.
        return i;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }

    /**
     * The delete callback reuses the method name setOnItemClickListener and receives the tapped
     * row's position.
     */
    public interface OnDeleteItemClickListener {
        void setOnItemClickListener(int position);
    }

    /**
     * These fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTime)
        TextView dateTime;
        @BindView(R.id.dateTime1)
        TextView dateTime1;
        @BindView(R.id.satffName)
        TextView satffName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.zx_list_adapter)
        LinearLayout parent;
        @BindView(R.id.userImageView)
        ImageView userImageView;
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
        @BindView(R.id.noDeleteLayout)
        RelativeLayout noDeleteLayout;
        @BindView(R.id.noDeleteButton)
        Button noDeleteButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
