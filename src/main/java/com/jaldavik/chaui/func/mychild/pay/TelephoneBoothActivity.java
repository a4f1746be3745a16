/*
 * Screen that lists up to two service plans for the current student and creates an unpaid order
 * when the user taps a plan that is not yet opened. onCreate reads the saved token, hides both
 * plan cards and calls getMealDetails; its callback fills card 1 from the first returned plan and
 * card 2 from the second, and wires each card's button to order(meal). order sends the plan's
 * type, validity and price and shows the created order in a dialog whose text says no payment
 * method is available and the order remains unpaid. Both requests reuse the token field and the
 * login entry at Utils.USER_NUM, and each result handler checks code 500 for an invalid login
 * before anything else.
 */
package com.jaldavik.chaui.func.mychild.pay;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jaldavik.chaui.databinding.ActivityTelephoneBoothBinding;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.PayBean;
import com.jaldavik.chaui.model.SetmealBean;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.CommonDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 激活电话亭
 */
public class TelephoneBoothActivity extends AppCompatActivity {
    ActivityTelephoneBoothBinding binding;
    /**
     * Login token read once in onCreate and reused by both requests; empty if none was stored.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTelephoneBoothBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("激活电话亭");
        binding.nav.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        token = getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE).getString(Utils.SP_TOKEN, "");
        // Both cards start hidden and are shown only when the server returns at least one or two
        // plans, so a failed or empty response leaves them hidden.
        binding.mealInfo1.setVisibility(View.INVISIBLE);
        binding.mealInfo2.setVisibility(View.INVISIBLE);
        // Only the second card shows an original price, so only that text view gets the
        // strike-through flag.
        binding.oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getMealDetails();
    }

    /*套餐列表*/
    private void getMealDetails() {
        LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
        // All three ids are Strings in LoginEntity; the extra "" on the class id leaves its value
        // unchanged.
        Utils.getMgrService().getMealDetails1(token, user.getSchoolId(), user.getStudentId(), user.getClassId() + "")
                .enqueue(new Callback<SetmealBean>() {
                    @Override
                    public void onResponse(Call<SetmealBean> call, Response<SetmealBean> response) {
                        // A non-2xx response returns without a toast, leaving both cards hidden.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // Code 500 goes to the invalid-login handling instead of showing a
                        // message.
                        if (response.body().getCode() == 500) {
                            Utils.displayLoginInvalid(TelephoneBoothActivity.this);
                        } else if (response.body().getCode() == 200 && response.body().getData() != null) {
                            List<SetmealBean.DataBean> meals = response.body().getData();
                            // Plans map to cards by position: index 0 fills card 1 and index 1
                            // fills card 2, and any further plans are ignored; a list of three
                            // plans shows only the first two.
                            if (meals.size() > 0) {
                                SetmealBean.DataBean meal = meals.get(0);
                                binding.mealInfo1.setVisibility(View.VISIBLE);
                                binding.newPrice1.setText("¥" + meal.getNewPrice());
                                binding.validTime1.setText("有效期：" + meal.getValidTime() + "个月");
                                // payStatus 1 shows the already-opened label; any other value
                                // shows the open-now label.
                                binding.playStatus1.setText(meal.getPayStatus() == 1 ? "已开通" : "立即开通");
                                // The lambda captures this plan object, so a tap orders exactly
                                // the plan shown on this card.
                                binding.playStatusLayout1.setOnClickListener(v -> order(meal));
                            }
                            if (meals.size() > 1) {
                                SetmealBean.DataBean meal = meals.get(1);
                                binding.mealInfo2.setVisibility(View.VISIBLE);
                                binding.newPrice2.setText("¥" + meal.getNewPrice());
                                // Card 2 alone also shows the old price, which the strike-through
                                // set in onCreate crosses out.
                                binding.oldPrice2.setText("原价 ¥" + meal.getOldPrice());
                                binding.validTime2.setText("有效期：" + meal.getValidTime() + "个月");
                                binding.playStatus2.setText(meal.getPayStatus() == 1 ? "已开通" : "立即开通");
                                binding.playStatusLayout2.setOnClickListener(v -> order(meal));
                            }
                        } else {
                            // Any other code, or code 200 with null data, shows the server's msg
                            // as a toast.
                            ToastUtil.getInstance().show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<SetmealBean> call, Throwable t) {
                        // Network failure shows a generic busy message and leaves the cards
                        // hidden.
                        ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                    }
                });
    }

    /*下单：没有接入支付，订单为待支付*/
    private void order(SetmealBean.DataBean meal) {
        // Tapping an already-opened plan does nothing; the check uses the payStatus captured when
        // the list loaded, not a fresh value from the server.
        if (meal.getPayStatus() == 1) {
            return;
        }
        LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
        // Sends the school, student and parent ids, the fixed value "1", and the plan's type,
        // validity and new price as strings; the price is sent back exactly as the server supplied
        // it.
        Utils.getMgrService().getDetailsOfOrder(token, user.getSchoolId(), user.getStudentId(), user.getParentId(),
                "1", meal.getMealType() + "", meal.getValidTime() + "", meal.getNewPrice())
                .enqueue(new Callback<PayBean>() {
                    @Override
                    public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (response.body().getCode() == 500) {
                            Utils.displayLoginInvalid(TelephoneBoothActivity.this);
                        } else if (response.body().getCode() == 200) {
                            // On code 200 the dialog shows order number, amount, validity in
                            // months, and a paid label only when payStatus is 1, otherwise a
                            // pending label.
                            PayBean.DataBean order = response.body().getData();
                            new CommonDialog(TelephoneBoothActivity.this).builder().setTitle("订单已创建")
                                    .setContentMsg("订单号：" + order.getOrderNo()
                                            + "\n金额：¥" + order.getAmount()
                                            + "\n有效期：" + order.getValidTime() + "个月"
                                            + "\n状态：" + (order.getPayStatus() == 1 ? "已支付" : "待支付")
                                            + "\n暂无可用的支付方式，订单尚未支付，功能未开通。")
                                    .setPositiveBtn("确认", null).show();
                        } else {
                            // Any other code shows the server's msg; the plan cards are not
                            // reloaded after ordering, so their labels stay as they were.
                            ToastUtil.getInstance().show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBean> call, Throwable t) {
                        // A network failure creates no dialog and only shows the busy message.
                        ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                    }
                });
    }
}
