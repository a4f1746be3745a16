/*
 * Tests the teacher's address books through Robolectric: the staff book with search and dial
 * confirmation, the school's parent book by grade and class and who may open it, and contacting a
 * class's parents by phone or message. Rows are reached by the text they show, and dialling is
 * checked through the ACTION_DIAL intent the app starts. tapInRow and pickClass are package-level
 * so that other tests can reuse them.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.SearchView;

import com.jaldavik.chaui.func.mywork.leavemsg.CallParentActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.ContactParentActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.SchoolParentActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.TLeavemsgActivity;
import com.jaldavik.chaui.func.mywork.teachers.TeacherAddressBookActivity;
import com.jaldavik.chaui.model.teacher.PLmsgListData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's address books: staff, the school's parents by grade and class, and contacting a class's parents. */
public class AddressBookTest extends AppTestCase {
    /**
     * A teacher account that may open the parent book, unlike TEACHER, as the two parent-book
     * tests show.
     */
    private static final String LEADER = "13800000003";

    /** Taps the view with that id in the list row that shows the text. */
    static void tapInRow(Activity activity, String text, int id) {
        tapInRow(activity.getWindow().getDecorView(), text, id);
    }

    static void tapInRow(View root, String text, int id) {
        View view = find(root, text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        // Climbs from the view showing the text to the first ancestor that holds a view with the
        // id, so the tap hits the button in that same row.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        idle();
    }

    /** Taps the class that shows the text in a horizontal class strip. */
    static void pickClass(Activity activity, int stripId, String text) {
        AdapterView<?> strip = activity.findViewById(stripId);
        // Only children laid out now are searched.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (find(strip.getChildAt(i), text) != null) {
                // The child index is passed as both position and id, which matches the adapter
                // position only while the strip's first item sits at child 0.
                strip.performItemClick(strip.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no class " + text);
    }

    /** The number the app dials last (ACTION_DIAL), or null. */
    private static String dialled() {
        // Taking the next started intent consumes it, so each call sees a fresh one; null means
        // nothing was started.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Any other started intent fails here rather than passing as a dial.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getData().toString();
    }

    private static TeacherAddressBookActivity staffBook() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        dismissDialogs();
        click(main, "教师通讯录");
        return next();
    }

    private static void search(TeacherAddressBookActivity book, String query) {
        ((SearchView) book.findViewById(R.id.searchView)).setQuery(query, false);
        idle();
    }

    @Test
    public void staffBookSearchesAndDialsAfterConfirm() {
        TeacherAddressBookActivity book = staffBook();
        String staff = shown(book);
        assertTrue(staff.contains("王丽") && staff.contains("李强") && staff.contains("张伟") && staff.contains("赵敏"));

        search(book, "李");
        assertFalse(shown(book).contains("王丽"));
        tapInRow(book, "李强", R.id.dial_parent);
        // Tapping dial alone only asks; the number is dialled after the confirmation.
        assertNull(dialled());
        click(ShadowDialog.getLatestDialog(), "确认");
        assertEquals("tel:13800000002", dialled());
    }

    @Test
    public void staffSearchWithoutMatchListsNobodyAndCancelDialsNothing() {
        TeacherAddressBookActivity book = staffBook();
        search(book, "钱");
        // No row with a dial label is left after a search without a match.
        assertNull(find(book.getWindow().getDecorView(), "拨号"));
        // An empty query brings the full list back.
        search(book, "");
        tapInRow(book, "赵敏", R.id.dial_parent);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认呼叫 赵敏"));
        click(ShadowDialog.getLatestDialog(), "取消");
        assertNull(dialled());
    }

    @Test
    public void parentBookByGradeAndClassDialsTheChosenParent() {
        MainTeacherActivity main = login(LEADER, PASSWORD, true);
        dismissDialogs();
        click(main, "家长通讯录");
        SchoolParentActivity school = next();
        assertEquals(View.INVISIBLE, school.findViewById(R.id.no_permission).getVisibility());
        school.findViewById(R.id.tv_select_grade).performClick();
        NumberPicker grades = findPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("小学一年级", grades.getDisplayedValues()[0]);
        // Index 2 of the displayed grades, whose first is 小学一年级, is 小学三年级, the grade the class
        // list then shows.
        grades.setValue(2);
        click(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(shown(school).contains("(2)班"));

        tapInRow(school, "(1)班", R.id.at_details);
        CallParentActivity students = next();
        assertTrue(shown(students).contains("小学三年级(1)班"));
        assertTrue(shown(students).contains("王子涵"));
        // This list only dials; messaging is offered by the contact screen.
        assertNull(find(students.getWindow().getDecorView(), "留言"));
        tapInRow(students, "陈小明", R.id.dial_parent);
        // The dialog lists the student's parents by name; the one tapped is the one dialled.
        click(ShadowDialog.getLatestDialog(), "陈小明妈妈");
        assertEquals("tel:13900000002", dialled());
    }

    @Test
    public void parentBookIsOnlyForWhoMayReleaseSchoolNotices() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        dismissDialogs();
        click(main, "家长通讯录");
        SchoolParentActivity school = next();
        assertEquals(View.VISIBLE, school.findViewById(R.id.no_permission).getVisibility());
    }

    /**
     * Depth-first search; returns the first NumberPicker found, or null.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker picker = findPicker(group.getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    @Test
    public void contactParentsDialsOrOpensMessagesWithTheParent() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        dismissDialogs();
        click(main, "联系家长");
        ContactParentActivity contact = next();
        pickClass(contact, R.id.my_horizontal_cp, "三年级(1)班");
        assertTrue(shown(contact).contains("李浩然"));

        tapInRow(contact, "陈小明", R.id.dial_parent);
        click(ShadowDialog.getLatestDialog(), "陈小明爸爸");
        assertEquals("tel:13900000001", dialled());

        tapInRow(contact, "陈小明", R.id.msg_parent);
        click(ShadowDialog.getLatestDialog(), "陈小明妈妈");
        Intent message = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TLeavemsgActivity.class.getName(), message.getComponent().getClassName());
        // The message screen gets the chosen parent, with the student, school and staff member, as
        // one serialised PLmsgListData.
        PLmsgListData parent = (PLmsgListData) message.getSerializableExtra("dataBean");
        assertEquals("陈小明", parent.getStudentName());
        assertEquals(Integer.valueOf(2), parent.getParentId());
        assertEquals(Integer.valueOf(2), parent.getParentType());
        assertEquals(Integer.valueOf(1), parent.getSchoolId());
        assertEquals(Integer.valueOf(1), parent.getStaffId());

        tapInRow(contact, "李浩然", R.id.dial_parent);
        // A student with no parent number gives a toast instead of a dialog.
        assertEquals("该学生没有家长联系方式!", toast());
    }
}
