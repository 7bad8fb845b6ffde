// Stand-in for the SMS billing SDK: sends nothing and answers every purchase unpaid.
package cn.game189.sms;

import android.app.Activity;

public class SMS {
	public static void checkFee(String itemName, Activity activity, SMSListener listener,
			String feeCode, String tip, String okTip, boolean isRepeat) {
		listener.smsFail(itemName, 0);
	}
}
