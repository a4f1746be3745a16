/*
 * Lets a teacher pick classes for one study period and returns their ids and display names to the
 * caller. onCreate reads the period extra and calls getClassList, whose network callback groups
 * the fetched classes by grade and then calls loadDepartment, which adds one collapsible grade row
 * per grade through getInstanceDepartment. isSelect maps each grade id to a map of class id to
 * checked flag, and that inner map is the same object the grade's SelectClassAdapter reads, so
 * edits here show after notifyDataSetChanged. Picking a class in one grade clears every other
 * grade, and the OK button sends classIdList and classNameList back with result code 2.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.ClassData;
import com.jaldavik.chaui.model.teacher.ClassDataBean;
import com.jaldavik.chaui.model.teacher.GradeClassData;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SelectClassActivity extends AppCompatActivity {

    private static final String TAG = "SelectClassActivity";

    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.ll_sendobj_list)
    LinearLayout ll_sendobj_list;
    /**
     * Shows the count text written by displaySelectClass.
     */
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private NavigationView navigationView;//标题

    /**
     * Chosen class ids in the order they were ticked; starts empty and is only filled by row
     * clicks.
     */
    private ArrayList<Integer> classIdList = new ArrayList<>();//选择的班级id集合
    /**
     * Rebuilt from classIdList by displaySelectClass, in the same order, each entry being grade
     * name plus class name.
     */
    private ArrayList<String> classNameList = new ArrayList<>();//选择的班级Name集合
    /**
     * Keyed by row index (the view id set in loadDepartment), not by grade id; true while that
     * row's class list is visible.
     */
    private Map<Integer, Boolean> isOpen = new HashMap<>();
    /**
     * Keyed by grade id, which is the 1-based grade number set in getClassList, not the row index.
     */
    private Map<Integer, Map<Integer, Boolean>> isSelect = new HashMap<>();//保存年级的选择状态
    /**
     * Holds only grades that have classes, in grade order, so index i here is also child i of
     * ll_sendobj_list and entry i of vhList.
     */
    private List<GradeClassData> gradeClassList = new ArrayList<>();
    /**
     * Same order as the rows in ll_sendobj_list; isOpenListener walks both with one index.
     */
    private List<ViewHolder> vhList = new ArrayList<>();
    /**
     * Raw class list from the last successful response; displaySelectClass looks up grade index
     * and name here by id.
     */
    private List<ClassData> cist = new ArrayList<>();
    private int studyLevel; //学段
    /**
     * Points at whichever grade's inner map was last used; it is reassigned before each use.
     */
    private Map<Integer, Boolean> teacherMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        ButterKnife.bind(this);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("选择班级");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Returns whatever is selected at the moment of the tap; with nothing chosen both lists
        // are sent empty.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putIntegerArrayListExtra("classIdList", classIdList);
                mIntent.putStringArrayListExtra("classNameList", classNameList);
                // The caller must test for result code 2, which differs from RESULT_OK (-1).
                setResult(2, mIntent);
                finish();
            }
        });

        Intent mIntent = getIntent();
        // A missing extra gives period 0, which is still sent to the server and to
        // Utils.getGradeNumber.
        studyLevel = mIntent.getIntExtra("period", 0);//学段
        getClassList(studyLevel);

    }


    //查询班级
    public void getClassList(int period) {
        // Uses the teacher at index Utils.USER_NUM and the token in the "login" preferences (empty
        // string if absent); only the school id goes into the request.
        TeacherLoginEntity tle = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = SelectClassActivity.this.getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Log.e(TAG, "---" + tle.getSchoolId());
        Log.e(TAG, "---" + tle.getId());
        Log.e(TAG, "---" + tle.getClassId());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/")).addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<ClassDataBean> call = mgrService.getClassList(token, period + "", tle.getSchoolId() + "");
        // On Android, Retrofit runs the request in the background and calls back on the main
        // thread, so the view work in loadDepartment runs on the UI thread.
        call.enqueue(new Callback<ClassDataBean>() {
            @Override
            public void onResponse(Call<ClassDataBean> call, Response<ClassDataBean> response) {
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    // A body code of 500 is treated as an expired login; any other code than 200,
                    // or a 200 with null data, leaves the list empty without a message.
                    if (code == 500) {
                        Utils.displayLoginInvalid(SelectClassActivity.this);
                    } else if (code == 200 && response.body().getData() != null) {
                        // cist is replaced rather than appended, so the grouping below sees only
                        // this response.
                        cist.clear();
                        cist.addAll(response.body().getData());
                        Log.e(TAG, " cist.size()  = " + cist.size());
                        gradeClassList.clear();
                        // Grades run 1 to getGradeNumber(period); with 3 grades i takes 1, 2, 3
                        // and a class joins the grade whose gradeIndex equals i, so a class with a
                        // gradeIndex outside that range is dropped.
                        int gradeNumber = Utils.getGradeNumber(period);
                        for (int i = 1; i < gradeNumber+1; i++) {
                            GradeClassData mgcdb = new GradeClassData();
                            mgcdb.setId(i);
                            mgcdb.setName(Utils.getGradeName(period, i));
                            List<ClassData> classInfoBeansList = new ArrayList<>();
                            for (int j = 0; j < cist.size(); j++) {
                                ClassData clb = cist.get(j);
                                if(clb.getGradeIndex()==i){
                                    // The copy keeps only id and class name; gradeIndex stays
                                    // unset here, and displaySelectClass reads it from cist
                                    // instead.
                                    ClassData fb = new ClassData();
                                    fb.setId(clb.getId());
                                    fb.setClassName(clb.getClassName());
                                    classInfoBeansList.add(fb);
                                }
                            }
                            Log.e(TAG, " classInfos.size()  = " + classInfoBeansList.size());
                            // Empty grades get no entry, so a grade's list position can differ
                            // from its id: if grade 1 has no classes, grade 2 sits at index 0.
                            if(classInfoBeansList.size()>0){
                                mgcdb.setClassInfos(classInfoBeansList);
                                gradeClassList.add(mgcdb);
                            }
                        }

                        loadDepartment();
                    }
                } else {
                    // Reached on a non-2xx HTTP status; transport errors go to onFailure.
                    Toast.makeText(SelectClassActivity.this, "获取班级列表失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassDataBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(SelectClassActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //添加年级
    public void loadDepartment() {
        // Row i gets view id i, which isOpenListener later matches against vhList and isOpen.
        for (int i = 0; i < gradeClassList.size(); i++) {
            GradeClassData mdb = gradeClassList.get(i);
            View item = LayoutInflater.from(SelectClassActivity.this).inflate(R.layout.item_select_grade, ll_sendobj_list, false);
            item.setId(i);
            isOpen.put(i, false);
            // Every class starts unchecked; class ids repeated within one grade collapse into a
            // single map entry.
            if (mdb.getClassInfos() != null) {
                Map<Integer, Boolean> teacherMap = new HashMap<>();
                for (ClassData mdb2 : mdb.getClassInfos()) {
                    teacherMap.put(mdb2.getId(), false);
                }
                isSelect.put(mdb.getId(), teacherMap);
            }
            getInstanceDepartment(item, mdb);
            // Rows are appended after existing children, and the index matching elsewhere expects
            // row i to belong to gradeClassList entry i.
            ll_sendobj_list.addView(item);

        }
    }


    //添加班级
    public void getInstanceDepartment(View item, final GradeClassData bean) {
        // Collects the grade row's header, grade checkbox, name, arrow and class grid; id copies
        // the row index set in loadDepartment.
        ViewHolder vh = new ViewHolder();
        vh.id = item.getId();
        vh.rl_head = item.findViewById(R.id.rl_head);
        vh.cb_select_dpt = item.findViewById(R.id.cb_select_dpt);
        vh.tv_dpt_name = item.findViewById(R.id.tv_dpt_name);
        vh.iv_down = item.findViewById(R.id.iv_down);
        vh.rv_teacher_list = item.findViewById(R.id.rv_teacher_list);


        //判断选择状态
        if (classIdList != null && classIdList.size() > 0) {
            int count = 0;
            teacherMap = isSelect.get(bean.getId());
            for (Integer teaId : classIdList) {
                if (teacherMap.containsKey(teaId)) {
                    teacherMap.put(teaId, true);
                    count++;
                }
            }
            if (count > 0) {
                vh.cb_select_dpt.setChecked(true);
            } else {
                vh.cb_select_dpt.setChecked(false);
            }
            isSelect.put(bean.getId(), teacherMap);
        }


        if (vh.rv_teacher_list != null) {
            // The adapter gets this grade's inner map itself, so later puts on it are what the
            // grid shows after a notify.
            vh.adapter = new SelectClassAdapter(SelectClassActivity.this, bean.getClassInfos(), isSelect.get(bean.getId()));
            vh.rv_teacher_list.setLayoutManager(new GridLayoutManager(this, 2));
            vh.rv_teacher_list.setAdapter(vh.adapter);
            vh.adapter.setOnclickListener(new SelectClassAdapter.onItemClickListener() {
                @Override
                public void setItemClick(int position) {
                    // position indexes this grade's classInfos, the same list the adapter was
                    // given.
                    ClassData teaBean = (ClassData) bean.getClassInfos().get(position);
                    teacherMap = isSelect.get(bean.getId());
                    Log.e(TAG, " bean.getClassInfos().size() = " + bean.getClassInfos().size());
                    // The current flag picks the toggle: true removes the first matching id from
                    // classIdList and unchecks, false appends the id and checks.
                    boolean b = teacherMap.get(teaBean.getId());
                    if (b) {
                        for (int j = 0; j < classIdList.size(); j++) {
                            if (teaBean.getId().equals(classIdList.get(j))) {
                                classIdList.remove(j);
                                break;
                            }
                        }
                        teacherMap.put(teaBean.getId(), false);
                    } else {
                        classIdList.add(teaBean.getId());
                        teacherMap.put(teaBean.getId(), true);

                        // Choosing a class clears every other grade: each of its entries is set
                        // false, its id removed from classIdList, and its grade box drawn
                        // unchecked. With classes a and b chosen in grade 1, ticking c in grade 2
                        // gives [a, b, c], then [c].
                        for (int i = 0; i < ll_sendobj_list.getChildCount(); i++) {
                            Log.e(TAG, "i= " + i);
                            Log.e(TAG, "bean.getId() = " + bean.getId());
                            // Row i is matched to gradeClassList entry i, relying on both sharing
                            // the same order.
                            if (!bean.getId().equals(gradeClassList.get(i).getId())) {
                                GradeClassData bean1 = gradeClassList.get(i);
                                Log.e(TAG, " " + bean1.getId());
                                Map<Integer, Boolean> teaMap = isSelect.get(bean1.getId());
                                // setValue writes through to the map that grade's adapter reads.
                                Set<Map.Entry<Integer, Boolean>> entrySet = teaMap.entrySet();
                                for (Map.Entry<Integer, Boolean> integerBooleanEntry : entrySet) {
                                    integerBooleanEntry.setValue(false);
                                    for (int j = 0; j < classIdList.size(); j++) {
                                        if (integerBooleanEntry.getKey().equals(classIdList.get(j))) {
                                            classIdList.remove(j);
                                            break;
                                        }
                                    }
                                }
                                CheckBox cb = ll_sendobj_list.getChildAt(i).findViewById(R.id.cb_select_dpt);
                                cb.setBackground(getResources().getDrawable(R.drawable.unchecked));
                            }
                        }
                    }
                    // Counts checked classes in this grade; one or more draws the grade box as
                    // checked through its background, not setChecked.
                    int count = 0;
                    Set<Map.Entry<Integer, Boolean>> entrys = teacherMap.entrySet();
                    for (Map.Entry<Integer, Boolean> ett : entrys) {
                        if (ett.getValue()) {
                            count++;
                        }
                    }

                    if (count > 0) {
                        vh.cb_select_dpt.setBackground(getResources().getDrawable(R.drawable.checked));
                    } else {
                        vh.cb_select_dpt.setBackground(getResources().getDrawable(R.drawable.unchecked));
                    }
                    // Redraws this grid from the map, then refreshes the chosen names and the
                    // count label.
                    vh.adapter.notifyDataSetChanged();
                    displaySelectClass();
                }
            });
        }


        // The header toggles this grade's grid; the listener finds the row through the header's
        // parent.
        vh.rl_head.setOnClickListener(isOpenListener);
        vh.tv_dpt_name.setText(bean.getName());
        vh.adapter.notifyDataSetChanged();
        // Added in row order, keeping vhList index equal to the row index.
        vhList.add(vh);
    }


    /**
     * Works as an accordion: clicking a header flips that grade between open and closed and closes
     * every other grade. Opening turns the arrow from 0 to 180 and shows the grid; closing turns
     * it back and hides it.
     */
    View.OnClickListener isOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expects rl_head to be a direct child of the inflated row, whose id is the row index.
            View item = (View) view.getParent();
            for (int i = 0; i < ll_sendobj_list.getChildCount(); i++) {
                ViewHolder vh2 = vhList.get(i);
                if (item.getId() == vh2.id) {
                    if (isOpen.get(item.getId())) {
                        Utils.rotateImage(vh2.iv_down, 180, 0);
                        vh2.rv_teacher_list.setVisibility(View.GONE);
                        isOpen.put(item.getId(), false);
                    } else {
                        Utils.rotateImage(vh2.iv_down, 0, 180);
                        vh2.rv_teacher_list.setVisibility(View.VISIBLE);
                        isOpen.put(item.getId(), true);
                    }
                } else {
                    Utils.rotateImage(vh2.iv_down, 180, 0);
                    vh2.rv_teacher_list.setVisibility(View.GONE);
                    vh2.adapter.notifyDataSetChanged();
                    isOpen.put(vh2.id, false);
                }
            }
        }
    };

    /**
     * Rebuilds classNameList in classIdList order by finding each id in cist; id 7 with gradeIndex
     * 2 gives getGradeName(studyLevel, 2) followed by its class name. An id absent from cist adds
     * no name, so the count can be lower than classIdList's size.
     */
    private void displaySelectClass() {
        classNameList.clear();
        for (int j = 0; j < classIdList.size(); j++) {
            int classId = classIdList.get(j);
            for (int i = 0; i < cist.size(); i++) {
                ClassData clb = cist.get(i);
                if(clb.getId() == classId){
                    String name = Utils.getGradeName(studyLevel, clb.getGradeIndex())+clb.getClassName();
                    classNameList.add(name);
                    break;
                }
            }
        }
        // The count is taken from the names found, not from classIdList.
        if (classNameList.size() > 0) {
            tv_select_count.setText("已选择" + classNameList.size() + "个班级");
        } else {
            tv_select_count.setText("请选择班级");
        }

    }

    /**
     * Views and adapter of one grade row; id stays -1 until set from the row's view id.
     */
    private class ViewHolder {
        private Integer id = -1;
        private RelativeLayout rl_head;//布局
        private CheckBox cb_select_dpt;//框框选中
        private TextView tv_dpt_name;//年级名称
        private ImageView iv_down;//🔽🔼箭头
        private RecyclerView rv_teacher_list;//展开的班级列表
        private SelectClassAdapter adapter = null;//自定义的Adapter.
    }

}
