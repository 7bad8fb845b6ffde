/*
 * Connects the cocos2d-x game in the native "game" library to SMS payments. Each purchase method
 * (onPayStage, onRelife, onPayBlood, onPayShell) calls SMS.checkFee with an item name, a fee code,
 * prompt texts and a listener. A successful payment is reported to native code through
 * nativePaySuccess with that purchase's index constant. onCMExit and onMoreGame reuse the same
 * static bridge, and app is the shared activity reference.
 */
package com.talnera.PigAdv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PigAdvTELEx extends Cocos2dxActivity {
	static{
		// Runs at class initialisation, so nativePaySuccess can be bound before any static method
		// below is called.
		System.loadLibrary("game");
	}
	
	/**
	 * These codes are the only argument nativePaySuccess receives, and all six values differ, so
	 * native code tells purchases and events apart by code alone.
	 */
	final static public int PAY_INDEX_BLOOD = 1;
	final static public int PAY_INDEX_SHELL = 2;
	final static public int PAY_INDEX_RELIFE = 3;
	final static public int PAY_RELIFE_FAIL = 4;
	final static public int ON_EXIT_GAME = 5;
	final static public int PAY_INDEX_STAGE = 0;
	
	public native static void nativePaySuccess(int payIndex);
	
	private static Activity app;
	public static Handler handler = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every static method below but onCMExit reads app, so calling one before onCreate throws
		// NullPointerException.
		app = this;
	}

	public static void onCMExit() {
		// Exiting sends ON_EXIT_GAME (5) through the payment callback rather than a separate
		// native method, and it is the only static method here that does not touch app.
		nativePaySuccess(ON_EXIT_GAME);
	}

	public static void onMoreGame() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri url = Uri.parse("http://wapgame.189.cn/c/index.html");
		intent.setData(url);
		app.startActivity(intent);
	}
	
	
	public static void onPayStage(){
		String itemName = "开启后续关卡";
		SMS.checkFee(itemName, app, new SMSListener() {
			@Override
			public void smsOK(String itemName) {
				nativePaySuccess(PAY_INDEX_STAGE);
			}

			// For this purchase, failure and cancel make no native call, so native code hears back
			// only on success.
			@Override
			public void smsFail(String itemName,int failCode) {
				
			}

			@Override
			public void smsCancel(String itemName,int cancelCode) {
				
			}
		}, "YOUR_SMS_FEE_CODE_STAGE",
				"探索更多的关卡?挑战精妙的机关?解开未知的谜题?开启后续关卡!点击确定将会发送一条5元短信,不含信息费.",
				"感谢您支持正版游戏", false);
	}

	public static void onRelife() {
		String itemName = "原地复活";
		SMS.checkFee(itemName, app, new SMSListener() {
			@Override
			public void smsOK(String itemName) {
				nativePaySuccess(PAY_INDEX_RELIFE);
			}

			@Override
			public void smsFail(String itemName,int failCode) {
				// Failure and cancel both send PAY_RELIFE_FAIL (4), so onRelife is the one
				// purchase that reports an answer to native code in every outcome.
				nativePaySuccess(PAY_RELIFE_FAIL);
			}

			@Override
			public void smsCancel(String itemName,int cancelCode) {
				
				nativePaySuccess(PAY_RELIFE_FAIL);
			}
		}, "YOUR_SMS_FEE_CODE_RELIFE",
				"点击确定立即满状态复活并保留当前关卡所获得的金币和钥匙!将会发送一条2元短信,不含信息费.",
				"成功复活", true);
	}
	
	public static void onPayBlood() {
		String itemName = "激活3颗红心";
		SMS.checkFee(itemName, app, new SMSListener() {
			@Override
			public void smsOK(String itemName) {
				nativePaySuccess(PAY_INDEX_BLOOD);
			}

			@Override
			public void smsFail(String itemName,int failCode) {
				
			}

			@Override
			public void smsCancel(String itemName,int cancelCode) {
				
			}
		}, "YOUR_SMS_FEE_CODE_BLOOD",
				"点击确定将会永久拥有更多红心!可以更加轻松的通过关卡!将会发送一条5元短信,不含信息费.",
				"成功激活", true);
	}

	public static void onPayShell() {
		String itemName = "获取5个保护罩";
		SMS.checkFee(itemName, app, new SMSListener() {
			@Override
			public void smsOK(String itemName) {
				nativePaySuccess(PAY_INDEX_SHELL);
			}

			@Override
			public void smsFail(String itemName,int failCode) {

			}

			@Override
			public void smsCancel(String itemName,int cancelCode) {
				
			}
		}, "YOUR_SMS_FEE_CODE_SHELL",
				"点击确定可以马上拥有5个保护罩,可以让主角在一定时间内无敌!过关好帮手!将会发送一条3元短信,不含信息费.",
				"获得保护罩x5", true);
	}
	
}
