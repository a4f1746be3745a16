/*
 * Logs in as a parent, opens the telephone booth from the home screen and reads the two plans it
 * lists. Tapping the second plan makes the app create an order that the test reads back from the
 * server's store, still unpaid, with its pending dialog. It then shows that a paid function
 * (pick-up notices) still opens the "not enabled" dialog and that student 1's isvip stays 0.
 */
package com.jaldavik.chaui;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.pay.TelephoneBoothActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The telephone booth: plans, an order that stays unpaid, the paid functions still locked. */
public class BoothTest extends AppTestCase {

    @Test
    public void orderStaysUnpaidAndFunctionsStayLocked() {
        MainActivity main = login(PARENT, PASSWORD, false);
        click(main, "激活电话亭");
        TelephoneBoothActivity booth = next();
        String text = shown(booth);
        assertTrue(text, text.contains("¥30.00") && text.contains("有效期：6个月"));
        assertTrue(text, text.contains("¥50.00") && text.contains("原价 ¥60.00") && text.contains("有效期：12个月"));

        // The second plan is the ¥50.00, 12-month one, so the order below must carry 50.00.
        booth.findViewById(R.id.playStatusLayout2).performClick();
        idle();
        // get(0) is the first row of the orders table, expected to be the one this tap created.
        JsonObject order = server.store.table("orders").get(0);
        assertEquals("50.00", order.get("amount").getAsString());
        assertEquals(0, order.get("payStatus").getAsInt());
        assertEquals("1", order.get("studentId").getAsString());
        String dialog = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Only the fixed start of the order number is checked, since the rest is made by the
        // server.
        assertTrue(dialog, dialog.contains("待支付") && dialog.contains("订单号：20"));
        click(ShadowDialog.getLatestDialog(), "确认");
        booth.finish();

        click(main, "接送通知");
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有开通此功能"));
        // Creating an order without paying it must not turn on VIP for the child.
        assertEquals(0, server.store.find("students", "id", 1).get("isvip").getAsInt());
    }
}
