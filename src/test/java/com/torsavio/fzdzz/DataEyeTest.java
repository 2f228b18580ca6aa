/*
 * Drives MainActivity.CallDataEye with the call numbers 102, 103 and 104, and checks which DataEye
 * call each one reaches and with what arguments, using the log lines the DataEye stubs write. Each
 * test uses its own activity from Game.start, makes a call, lets the main looper run, then
 * searches the log with Game.logged. The item cases show fields parsed from the JSON second
 * argument. When a field is absent, its string becomes "no <field>" and the count becomes 0; a
 * count that is not a number also becomes 0.
 */
package com.torsavio.fzdzz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.torsavio.fzdzz.Game.idle;
import static com.torsavio.fzdzz.Game.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataEyeTest {

	private MainActivity activity = Game.start();

	/**
	 * Zero idle time is enough here: it runs whatever the call left queued on the main looper
	 * without moving the clock.
	 */
	private void call(String number, String arg1, String arg2) {
		activity.CallDataEye(number, arg1, arg2);
		idle(0);
	}

	@Test
	public void customEventReachesDCEvent() {
		call("102", "level_up", null);
		assertTrue(logged("DataEye", "DCEvent.onEvent(level_up)"));
	}

	@Test
	public void itemCallsReachDCItemWithTheParsedFields() {
		// itemCnt arrives as the string "2" and is logged as the int 2, so counts are read from
		// strings as well as from numbers.
		call("103", "GET", "{\"itemId\":\"sword\",\"itemType\":\"weapon\",\"itemCnt\":\"2\",\"reason\":\"drop\"}");
		assertTrue(logged("DataEye", "DCItem.get(sword,weapon,2,drop)"));
		call("103", "CONSUME", "{\"itemId\":\"potion\",\"itemType\":\"drug\",\"itemCnt\":3,\"reason\":\"fight\"}");
		assertTrue(logged("DataEye", "DCItem.consume(potion,drug,3,fight)"));
		// The key vituralCurrency carries the amount that reaches the fourth argument of
		// DCItem.buy, 60 here.
		call("103", "BUY", "{\"itemId\":\"gem\",\"itemType\":\"gold\",\"itemCnt\":\"5\",\"vituralCurrency\":\"60\","
				+ "\"currencyType\":\"CNY\",\"consumePoint\":\"shop\"}");
		assertTrue(logged("DataEye", "DCItem.buy(gem,gold,5,60,CNY,shop)"));
	}

	@Test
	public void absentItemFieldsFallBack() {
		call("103", "GET", "{\"itemCnt\":1}");
		assertTrue(logged("DataEye", "DCItem.get(no itemId,no itemType,1,no reason)"));
		call("103", "BUY", "{\"itemCnt\":1,\"vituralCurrency\":2}");
		assertTrue(logged("DataEye", "DCItem.buy(no itemId,no itemType,1,2,no currencyType,no consumePoint)"));
		call("103", "CONSUME", "{}");
		assertTrue(logged("DataEye", "DCItem.consume(no itemId,no itemType,0,no reason)"));
		// The count "many" is not a number, so it falls back to 0, the same as an absent count.
		call("103", "CONSUME", "{\"itemCnt\":\"many\"}");
		assertTrue(logged("DataEye", "DCItem.consume(no itemId,no itemType,0,no reason)"));
	}

	@Test
	public void paymentReachesDCVirtualCurrencyWithTheParsedAmount() {
		// The amount arrives as the string "6.5" and reaches paymentSuccess as the double 6.5.
		call("104", "{\"orderId\":\"O1\",\"iapId\":\"gems\",\"currencyAmount\":\"6.5\",\"currencyType\":\"CNY\","
				+ "\"paymentType\":\"alipay\"}", null);
		assertTrue(logged("DataEye", "DCVirtualCurrency.paymentSuccess(O1,gems,6.5,CNY,alipay)"));
	}

	@Test
	public void unknownAndFailingCallsAreLoggedAndTheAppRuns() {
		call("999", "x", "y");
		assertTrue(logged("Unity", "SafeCall unknown type=999"));
		// A null first argument makes call 103 fail; the failure is logged under the Unity tag
		// rather than escaping the call.
		call("103", null, "{}");
		assertTrue(logged("Unity", "SafeCall type=103 failed"));
		call("103", "GET", "{\"itemId\":\"sword\"}");
		call("104", "{\"orderId\":\"O1\"}", null);
		// After these four calls exactly two lines sit under the DCLOG tag. The loop below then
		// checks that no DataEye line in this test came from DCItem or DCVirtualCurrency, so the
		// two calls with incomplete JSON reached neither.
		assertEquals(2, ShadowLog.getLogsForTag("DCLOG").size());
		assertFalse(activity.isFinishing());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataEye"))
			assertFalse(item.msg.startsWith("DCItem") || item.msg.startsWith("DCVirtualCurrency"));
	}
}
