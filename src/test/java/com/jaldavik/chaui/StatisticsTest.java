/*
 * Checks the students' sign-in and in/out statistics screens as a leader, a head teacher without
 * school-wide permission and a teacher with no class. Logging in and opening a function both go
 * through TeacherAttendanceTest.open. totals joins three counters into one string, so a whole
 * totals line is checked in one assertion. gradeClass picks a grade in the picker dialog, waits
 * for the grade label, then taps the class row's details view and returns the screen that opens.
 * The expected numbers come from today's store data, and the grade and class figures add up to
 * them.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jaldavik.chaui.func.mywork.stuattend.ClassAttendActivity;
import com.jaldavik.chaui.func.mywork.stuattend.SchoolAttendActivity;
import com.jaldavik.chaui.func.mywork.stuattend.signin.ClassSignInActivity;
import com.jaldavik.chaui.func.mywork.stuattend.signin.SchoolSignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.jaldavik.chaui.TeacherAttendanceTest.LEADER;
import static com.jaldavik.chaui.TeacherAttendanceTest.NO_CLASS;
import static com.jaldavik.chaui.TeacherAttendanceTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The students' sign-in and attendance statistics of today (a tall screen shows whole lists). */
public class StatisticsTest extends AppTestCase {

    /** The three numbers of a totals line: all students, signed in, on leave. */
    static String totals(Activity screen, int all, int signedIn, int onLeave) {
        // Joins the three views with "/"; for example "8/5/1" means 8 students, 5 signed in and 1
        // on leave.
        return ((TextView) screen.findViewById(all)).getText() + "/" + ((TextView) screen.findViewById(signedIn)).getText()
                + "/" + ((TextView) screen.findViewById(onLeave)).getText();
    }

    /** Picks a grade in the grade picker and opens the details of the grade's class. */
    static <T extends Activity> T gradeClass(Activity screen, String grade, String className) {
        // Opens the grade picker dialog; findPicker then takes the dialog's first NumberPicker.
        screen.findViewById(R.id.tv_select_grade).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = findPicker(picker.getWindow().getDecorView());
        // The value set is the grade's position among the picker's displayed labels.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(grade));
        click(picker, "确定");
        // The grade label changes only after 确定 (OK) is tapped, which proves the pick was applied.
        assertEquals(grade, NoticeTest.text(screen, R.id.tv_select_grade));
        ((View) find(screen.findViewById(R.id.alist), className).getParent()).findViewById(R.id.at_details).performClick();
        // The class name's parent row holds the at_details view; the activity it opens is
        // returned.
        return next();
    }

    private static NumberPicker findPicker(View view) {
        // Depth-first search in child order: the first NumberPicker found wins, and null means
        // none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signInsOfSchoolGradeAndClass() {
        SchoolSignInActivity school = open(LEADER, "学生考勤统计");
        // School-wide totals: 8 students, 5 signed in, 1 on leave.
        assertEquals("8/5/1", totals(school, R.id.tv_school_signIn, R.id.tv_school_no_signIn, R.id.tv_school_leave));

        ClassSignInActivity theClass = gradeClass(school, "小学三年级", "(1)班");
        // Grade totals 4/2/1 are the class rows below added up: 3+1 students, 2+0 signed in, 1+0
        // on leave.
        assertEquals("4/2/1", totals(school, R.id.tv_grade_signIn, R.id.tv_grade_no_signIn, R.id.tv_grade_leave));
        // Each class row lists its name, total, signed-in and on-leave counts, then the 查看 (view)
        // entry.
        assertTrue(shown(school.findViewById(R.id.alist)).contains("(1)班\n3\n2\n1\n查看\n(2)班\n1\n0\n0\n查看"));
        String list = shown(theClass);
        assertTrue(list.contains("小学三年级(1)班\n学生总数：3人\n签到学生：2人"));
        assertTrue(list.contains("陈小明\n体温：\n36.5°C\n地点：\n东门闸机\n时间：\n07:45:10\n已签"));
        // A student on leave without a sign-in shows 0°C and an empty place and time.
        assertTrue(list.contains("李浩然\n体温：\n0°C\n地点：\n\n时间：\n\n请假"));

        // The 走读生 (day student) filter leaves 2 of the 3 students, both signed in.
        click(theClass, "走读生");
        assertTrue(shown(theClass).contains("学生总数：2人\n签到学生：2人"));
        assertFalse(shown(theClass).contains("李浩然"));
        // The 住校生 (boarder) filter leaves the third student, who has not signed in.
        click(theClass, "住校生");
        assertTrue(shown(theClass).contains("学生总数：1人\n签到学生：0人"));
        assertFalse(shown(theClass).contains("陈小明"));
    }

    @Test
    public void headTeacherWithoutSchoolPermissionGoesToTheClass() {
        SchoolSignInActivity school = open(TEACHER, "学生考勤统计");
        // Without school-wide permission, the school screen finishes and hands over to the
        // teacher's own class.
        assertTrue(school.isFinishing());
        ClassSignInActivity theClass = next();
        assertTrue(shown(theClass).contains("学生总数：3人\n签到学生：2人"));
        assertEquals("三年级(1)班", NoticeTest.text(theClass, R.id.class_name));
    }

    @Test
    public void teacherWithoutClassOrPermission() {
        SchoolSignInActivity school = open(NO_CLASS, "学生考勤统计");
        // With neither a class nor permission, the school screen stays open and shows only the
        // no_permission view.
        assertFalse(school.isFinishing());
        assertEquals(View.VISIBLE, school.findViewById(R.id.no_permission).getVisibility());
        assertEquals(View.INVISIBLE, school.findViewById(R.id.tv_attend_count).getVisibility());
    }

    @Test
    public void attendanceInAndOut() {
        SchoolSignInActivity signIns = open(LEADER, "学生考勤统计");
        // 进出校统计 (in/out statistics) opens the in/out statistics screen from the sign-in screen.
        click(signIns, "进出校统计");
        SchoolAttendActivity school = next();
        // The in/out screen's school totals match the sign-in screen's, 8/5/1.
        assertEquals("8/5/1", totals(school, R.id.tv_school_signIn, R.id.tv_school_no_signIn, R.id.tv_school_leave));

        ClassAttendActivity theClass = gradeClass(school, "小学三年级", "(1)班");
        String list = shown(theClass);
        assertTrue(list.contains("小学三年级(1)班"));
        // A student with no leaving record shows an empty leaving time and place.
        assertTrue(list.contains("陈小明\n进校：\n07:45:10\n东门闸机\n离校：\n\n\n"));
        assertTrue(list.contains("王子涵\n进校：\n07:55:00\n东门闸机\n离校：\n16:40:26\n东门闸机\n"));
    }
}
