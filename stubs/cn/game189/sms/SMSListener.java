// Stand-in for the SMS billing SDK's listener: how billing answers a purchase.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String itemName);

	void smsFail(String itemName, int failCode);

	void smsCancel(String itemName, int cancelCode);
}
