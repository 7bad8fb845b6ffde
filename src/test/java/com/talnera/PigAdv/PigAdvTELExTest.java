/*
 * Tests PigAdvTELEx's static entry points under Robolectric, with SMS.checkFee replaced by a
 * shadow that records its arguments and keeps the listener. Each test starts the activity, calls
 * one static method, and may then answer the purchase through the kept listener. It then checks
 * which messages were logged under the "game" tag. A test must call a purchase method before it
 * uses billing.
 */
package com.talnera.PigAdv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

// One configuration for all tests: libgame loads into one sandbox only.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PigAdvTELExTest.ShadowSMS.class)
public class PigAdvTELExTest {
	/** Billing for tests: keeps what it is asked, hands the listener on. */
	@Implements(SMS.class)
	public static class ShadowSMS {
		static String asked;
		static SMSListener billing;

		@Implementation
		protected static void checkFee(String itemName, Activity activity, SMSListener listener,
				String feeCode, String tip, String okTip, boolean isRepeat) {
			// The three values are joined by single spaces, so an expected string reads as item
			// name, fee code and repeat flag.
			asked = itemName + " " + feeCode + " " + isRepeat;
			// Keeping the listener lets a test give billing's answer later, after the purchase
			// call has returned.
			billing = listener;
		}
	}

	private static PigAdvTELEx start() {
		// setup() takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(PigAdvTELEx.class).setup().get();
	}

	/** The pay indexes the native game was told, in order. */
	private static String told() {
		// Messages are joined with no separator, so two logged indexes of 4 read as "44".
		String indexes = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			indexes += item.msg;
		}
		return indexes;
	}

	@Test
	public void startKeepsTheActivityForStaticCalls() {
		PigAdvTELEx activity = start();
		PigAdvTELEx.onMoreGame();
		// A started activity shows that the static call reached the instance that start() created.
		assertNotNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void exitTellsTheGame() {
		start();
		PigAdvTELEx.onCMExit();
		assertEquals("5", told());
	}

	@Test
	public void moreGamesOpensThePage() {
		PigAdvTELEx activity = start();
		PigAdvTELEx.onMoreGame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn/c/index.html", intent.getDataString());
	}

	@Test
	public void paidStageTellsItsIndex() {
		start();
		PigAdvTELEx.onPayStage();
		ShadowSMS.billing.smsOK("");
		assertEquals("开启后续关卡 YOUR_SMS_FEE_CODE_STAGE false", ShadowSMS.asked);
		assertEquals("0", told());
	}

	@Test
	public void paidHeartsTellTheirIndex() {
		start();
		PigAdvTELEx.onPayBlood();
		ShadowSMS.billing.smsOK("");
		assertEquals("1", told());
	}

	@Test
	public void paidShieldsTellTheirIndex() {
		start();
		PigAdvTELEx.onPayShell();
		ShadowSMS.billing.smsOK("");
		assertEquals("2", told());
	}

	@Test
	public void paidReviveTellsItsIndex() {
		start();
		PigAdvTELEx.onRelife();
		ShadowSMS.billing.smsOK("");
		assertEquals("3", told());
	}

	@Test
	public void failedOrCancelledReviveTellsTheFailure() {
		start();
		PigAdvTELEx.onRelife();
		failAndCancel();
		// The failure and the cancellation are each reported once, which gives "44".
		assertEquals("44", told());
	}

	@Test
	public void failedOrCancelledPurchasesTellNothing() {
		start();
		PigAdvTELEx.onPayStage();
		failAndCancel();
		PigAdvTELEx.onPayBlood();
		failAndCancel();
		PigAdvTELEx.onPayShell();
		failAndCancel();
		// An empty result means none of the three purchases logged anything under the tag.
		assertEquals("", told());
	}

	private static void failAndCancel() {
		ShadowSMS.billing.smsFail("", 1);
		ShadowSMS.billing.smsCancel("", 1);
	}
}
