/*
 * Drives the exam screens through the server: a parent opens the exam list and one exam's scores,
 * and a teacher picks a class, opens an exam's class ranking and then one student. Each test logs
 * in, follows the screen each tap starts and asserts on the shown text. The tie test changes a
 * stored score before logging in so that the ranking reflects it.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.widget.TextView;

import com.jaldavik.chaui.func.mychild.exam.ExamListActivity;
import com.jaldavik.chaui.func.mychild.exam.ExamQueryActivity;
import com.jaldavik.chaui.func.mywork.exam.TExamListActivity;
import com.jaldavik.chaui.func.mywork.exam.TExamQueryActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Exams: the parent's exam list and scores, the teacher's class ranking and one student's scores. */
public class ExamTest extends AppTestCase {

    /**
     * Reads the text of the view with this id. The id must name a TextView on the activity, or the
     * cast or the call fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The teacher's ranking: each student's name and total, top down. */
    private static List<String> ranking(TExamQueryActivity query) {
        // Keeps only the examName and examResult views under details_ry, in screen order, so the
        // list alternates a name and its total, e.g. 陈小明 then 275.0分.
        List<String> out = new ArrayList<>();
        for (TextView view : texts(query.findViewById(R.id.details_ry))) {
            if (view.getId() == R.id.examName || view.getId() == R.id.examResult) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void parentSeesScoresAndSubjectStatistics() {
        server.setVip(1);
        MainActivity main = login(PARENT, PASSWORD, false);
        dismissDialogs();
        click(main, "成绩查询");
        ExamListActivity list = next();
        String exams = shown(list);
        // The May monthly exam must be listed above the spring midterm.
        assertTrue(exams.indexOf("2021年5月月考") < exams.indexOf("2021年春季期中考试"));

        AddressBookTest.tapInRow(list, "2021年春季期中考试", R.id.viewResults);
        ExamQueryActivity query = next();
        assertEquals("陈小明", text(query, R.id.studentName));
        assertEquals("2021年春季期中考试", text(query, R.id.examName));
        // The total is the sum of the three shown scores: 92 + 88 + 95 = 275.
        assertEquals("275.0", text(query, R.id.score));
        assertTrue(shown(query).contains("92\n语文\n88\n数学\n95\n英语"));

        click(query, "数学");
        // Tapping a subject switches the class figures to it; the average shows two decimals while
        // the maximum and minimum show one.
        assertEquals("96.0", text(query, R.id.maxScoreView));
        assertEquals("82.0", text(query, R.id.minScoreView));
        assertEquals("88.67", text(query, R.id.aveScoreView));
    }

    @Test
    public void teacherRanksClassThenOpensOneStudent() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        dismissDialogs();
        click(main, "成绩查询");
        TExamListActivity list = next();
        AddressBookTest.pickClass(list, R.id.my_horizontal3, "三年级(1)班");
        AddressBookTest.tapInRow(list, "2021年春季期中考试", R.id.viewResults);
        TExamQueryActivity query = next();
        // Totals run from highest to lowest, and each name is followed by its total with the 分
        // suffix.
        assertEquals("[陈小明, 275.0分, 王子涵, 271.0分, 李浩然, 240.0分]", ranking(query).toString());

        AddressBookTest.tapInRow(query, "王子涵", R.id.viewResults);
        ExamQueryActivity student = next();
        assertEquals("王子涵", text(student, R.id.studentName));
        assertEquals("271.0", text(student, R.id.score));
        click(student, "英语");
        assertEquals("95.0", text(student, R.id.maxScoreView));
        assertEquals("80.0", text(student, R.id.minScoreView));
        assertEquals("88.33", text(student, R.id.aveScoreView));
    }

    @Test
    public void equalTotalsShareRankAheadOfLowerOnes() {
        // Sets one stored score to 115 before login; the ranking below shows that this lifts 李浩然's
        // total from 240 to 275, level with 陈小明.
        server.store.find("scores", "id", 9).addProperty("score", 115);
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        dismissDialogs();
        click(main, "成绩查询");
        TExamListActivity list = next();
        AddressBookTest.pickClass(list, R.id.my_horizontal3, "三年级(1)班");
        AddressBookTest.tapInRow(list, "2021年春季期中考试", R.id.viewResults);
        TExamQueryActivity query = next();
        // The tied pair lead with 陈小明 first, and the lower 271 follows them.
        assertEquals("[陈小明, 275.0分, 李浩然, 275.0分, 王子涵, 271.0分]", ranking(query).toString());
    }
}
