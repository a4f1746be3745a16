/*
 * Checks the class chooser and the subject chooser by the results they hand back. choose() logs in
 * as a teacher first, then starts the chooser directly with an Intent carrying "period", as a
 * calling screen would. The test expands grades, ticks rows through AddressBookTest.tapInRow,
 * confirms, and reads the result code and extras. The class test shows that ticking a class in
 * another grade drops the first grade's picks. The subject test shows that ticking a second
 * subject replaces the first.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldavik.chaui.func.mywork.homework.SelectClassActivity;
import com.jaldavik.chaui.func.mywork.homework.SelectSubjectActivity;
import com.jaldavik.chaui.model.teacher.SubjectData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class and subject choosers, started as a caller starts them (with "period") after a teacher's login. */
public class ChooserTest extends AppTestCase {

    private static <T extends Activity> T choose(Class<T> type, int period) {
        // Login comes first, so the chooser's calls to the server run as this teacher.
        login(TEACHER, PASSWORD, true);
        T chooser = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("period", period)).setup().get();
        idle();
        return chooser;
    }

    /** The grade row of the class chooser that shows the grade's name. */
    private static View grade(SelectClassActivity chooser, String name) {
        View view = find(chooser.getWindow().getDecorView(), name);
        // The grade's name sits two levels below the grade's row view, so the grandparent holds
        // its header and class list.
        return (View) view.getParent().getParent();
    }

    @Test
    public void classChooserKeepsOneGradesClassesAndHandsThemBack() {
        SelectClassActivity chooser = choose(SelectClassActivity.class, 1);
        String grades = shown(chooser);
        // With period 1, only third and fifth grade are listed, and not first.
        assertTrue(grades.contains("三年级") && grades.contains("五年级") && !grades.contains("一年级"));

        View third = grade(chooser, "三年级");
        click(third.findViewById(R.id.rl_head), "三年级");
        AddressBookTest.tapInRow(third, "(1)班", R.id.cb_select);
        AddressBookTest.tapInRow(third, "(2)班", R.id.cb_select);
        assertTrue(shown(chooser).contains("已选择2个班级"));

        // Expanding the fifth grade and ticking there resets the count to 1: the third grade's two
        // picks are dropped.
        View fifth = grade(chooser, "五年级");
        click(fifth.findViewById(R.id.rl_head), "五年级");
        AddressBookTest.tapInRow(fifth, "(2)班", R.id.cb_select);
        assertTrue(shown(chooser).contains("已选择1个班级"));

        click(chooser, "确定");
        // The class chooser confirms with result code 2, and the subject chooser further down uses
        // 1.
        assertEquals(2, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        // Only the fifth grade's class comes back: id 2, named with its grade as 五年级(2)班.
        assertEquals("[2]", result.getIntegerArrayListExtra("classIdList").toString());
        assertEquals("[五年级(2)班]", result.getStringArrayListExtra("classNameList").toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subjectChooserHandsBackTheOneSubjectPicked() {
        SelectSubjectActivity chooser = choose(SelectSubjectActivity.class, 2);
        String subjects = shown(chooser);
        assertTrue(subjects.contains("物理") && subjects.contains("英语"));

        // English is ticked, then physics, and only physics remains as the single pick.
        AddressBookTest.tapInRow(chooser, "英语", R.id.cb_select_dpt);
        AddressBookTest.tapInRow(chooser, "物理", R.id.cb_select_dpt);
        assertEquals("物理", ((TextView) chooser.findViewById(R.id.tv_select_count)).getText().toString());

        click(chooser, "确定");
        assertEquals(1, shadowOf(chooser).getResultCode());
        List<SubjectData> picked = (List<SubjectData>) shadowOf(chooser).getResultIntent().getSerializableExtra("subjectList");
        assertEquals(1, picked.size());
        // The serializable list holds one SubjectData, physics, with id 7.
        assertEquals(7, picked.get(0).getId());
        assertEquals("物理", picked.get(0).getName());
    }
}
