/*
 * Shows a swipeable image viewer: start passes the URL list and starting index as extras, onCreate
 * reads them back, builds the pager with PhotosAdapter and keeps a one-based "n/total" label in
 * step with the selected page. The extras must be read before the adapter is created, since the
 * adapter takes the list when it is constructed.
 */
package com.jaldavik.chaui.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.jaldavik.chaui.R;

import java.util.ArrayList;

public class PhotosPagerActivity extends AppCompatActivity {


    // 当前的位置
    private int current;
    private ArrayList<String> bigImageList = new ArrayList<>();
    PhotoViewPager vp;
    TextView index;

    /*
     * 进入图片预览浏览
     *
     * @param context
     */
    public static void start(Activity context, ArrayList<String> bigImageList, int current) {

        // These keys must match the ones read back in getArg.
        Intent intent = new Intent(context, PhotosPagerActivity.class);
        intent.putExtra("current", current);
        intent.putStringArrayListExtra("bigImageList", bigImageList);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_page);
        // Runs after setContentView because it looks up views in that layout.
        initListener();
    }

    public void getArg() {
        current = getIntent().getIntExtra(
                "current", 0);
        // Null when the extra is absent; getCount and upDateIndex both tolerate that.
        bigImageList = getIntent().getStringArrayListExtra("bigImageList");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the animation applies to the finishing transition.
        overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }


    private void initListener() {
        getArg();
        vp = (PhotoViewPager) findViewById(R.id.vp);
        index = (TextView) findViewById(R.id.index);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based but the label is one-based: page 0 of 4 shows "1/4".
                upDateIndex(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        PhotosAdapter adapter = new PhotosAdapter(this, bigImageList);
        vp.setAdapter(adapter);
        vp.setCurrentItem(current);
        // The label for the starting page is set here directly; with current 2 and five images it
        // reads "3/5".
        upDateIndex(current + 1);

    }

    private void upDateIndex(int position) {
        if (null == bigImageList) {
            return;
        }
        index.setText(position + "/" + bigImageList.size());
    }

    public void goBackView(View view) {
        this.finish();
    }

}
