/*
 * Shows one homework entry passed in the intent and lets a parent confirm it as done. onCreate
 * reads the "dataBean" entry and the "isParent" flag. Only for parents does it show the confirm
 * button and keep the entry's done list and id in doflag and homeworkId, which sureFinishHomework
 * later sends. doflag is a comma-separated list of parent ids, each followed by a comma.
 * findFinishFlag tests whether the current parent is in it, and sureFinishHomework appends the id
 * when absent before posting the list. Up to four images are loaded in order, and each opens a
 * full-screen viewer when tapped.
 */
package com.jaldavik.chaui.func.mychild.homework;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityHomewrokDetailsBinding;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.HomeworkData;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.photo.PhotosPagerActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomewrokDetailsActivity extends AppCompatActivity {

    private NavigationView navigationView;
    private ActivityHomewrokDetailsBinding binding;
    /**
     * Stays null unless the screen is opened as a parent and the entry carries a done list. A null
     * value is treated as an empty list.
     */
    private String doflag;
    private String homeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomewrokDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("作业详情");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        Intent intent = getIntent() ;
        HomeworkData bean = (HomeworkData)intent.getSerializableExtra("dataBean") ;
        // Defaults to false when the extra is missing. The confirm button then keeps its layout
        // state, and doflag and homeworkId stay null.
        Boolean isParent = intent.getBooleanExtra("isParent",false) ;

        if(isParent){
            binding.btSure.setVisibility(View.VISIBLE);
            doflag = bean.getDoflag();
            homeworkId = bean.getId()+"";
        }



        binding.subjectName.setText(bean.getSubjectName());

        binding.textView4.setText(bean.getContent());
        // Lets long homework content scroll inside the text view.
        binding.textView4.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.satffName.setText(bean.getStaffName());
        binding.dateTime.setText(Utils.getMyData(bean.getDatetime()));

        dispalyImgurl(bean);


    }

    /**
     * 查看当前家长是否已经完成作业
     * @return true-已经完成；false-未完成
     */
    private boolean findFinishFlag(){
        if(doflag == null){
            return false ;
        }
        // Wraps the parent id in commas so only whole ids match.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM) ;
        String str = "," + loginEntity.getParentId()+"," ;
        // Prefixing doflag with a comma lets the first id match too. With doflag "12,34,", parent
        // 34 searches for ",34," in ",12,34," and is found, while parent 3 searches for ",3," and
        // is not.
        if(("," + doflag).indexOf(str) >= 0){
            return true ;
        }
        return false ;
    }


    /**
     * 设置显示绑定图片
     */
    private void setImgData(ImageView imageView ,String url){
        Log.e("1111111" , "imgurl1 = " + url);
        Glide.with(this).load(url).placeholder(R.mipmap.ic_launcher). dontAnimate().into(imageView);
        // Each image gets its own single-item list, so the viewer opens only that image, at index
        // 0.
        ArrayList<String> urllist = new ArrayList<>();
        urllist.add(url);
        //点击查看大图
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotosPagerActivity.start(HomewrokDetailsActivity.this,urllist,0);
            }
        });
    }

    private void dispalyImgurl(HomeworkData bean) {
        // Uses the same ordered chain as the list row: the first empty image hides itself and
        // every image after it. With no first image, the whole hwImage area is hidden.
        if (bean.getImg1() != null && bean.getImg1().length() > 0) {
            String imgurl1 = Utils.getHomeworkImgUrl(bean.getSchoolid(), bean.getImg1());

            setImgData(binding.img1, imgurl1);
            if (bean.getImg2() != null && bean.getImg2().length() > 0) {
                String imgurl2 = Utils.getHomeworkImgUrl(bean.getSchoolid(), bean.getImg2());
                setImgData(binding.img2, imgurl2);
                if (bean.getImg3() != null && bean.getImg3().length() > 0) {
                    String imgurl3 = Utils.getHomeworkImgUrl(bean.getSchoolid(), bean.getImg3());
                    setImgData(binding.img3, imgurl3);
                    if (bean.getImg4() != null && bean.getImg4().length() > 0) {
                        String imgurl4 = Utils.getHomeworkImgUrl(bean.getSchoolid(), bean.getImg4());
                        setImgData(binding.img4, imgurl4);
                    } else {
                        binding.img4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.img3.setVisibility(View.INVISIBLE);
                    binding.img4.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.img2.setVisibility(View.INVISIBLE);
                binding.img3.setVisibility(View.INVISIBLE);
                binding.img4.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.hwImage.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 确认完成作业按钮
     * @param view
     */
    public void sureFinishHomework(View view){

        // Uses the homeworkId set in onCreate, which is only filled when the screen was opened
        // with isParent true.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM) ;
        SharedPreferences sp = getSharedPreferences("login",0) ;
        String token = sp.getString(Utils.SP_TOKEN,"");

        if(!findFinishFlag()){
            // Appends the parent id with a trailing comma, keeping the format findFinishFlag
            // expects. A null list plus parent 3 gives "3,", and "12," gives "12,3,". If the id is
            // already present, the list is sent unchanged.
            doflag = (doflag == null ? "" : doflag) + loginEntity.getParentId()+"," ;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service =  retrofit.create(MgrService.class);
        Call<Generic> call = service.sureFinishHomework(token,
                loginEntity.getSchoolId()+"",
                homeworkId  ,
                doflag);
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if(response.isSuccessful()){
                    // Code 500 means the login has expired. Only code 200 shows the confirmation
                    // toast; any other code is ignored.
                    if(Integer.valueOf(response.body().getCode()) == 500){
                        Utils.displayLoginInvalid(HomewrokDetailsActivity.this);
                    }else if(response.body().getCode() == 200){
                        //确认完成作业成功
                        Toast.makeText(HomewrokDetailsActivity.this,"确认已完成作业!",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {

            }
        });
    }

}
