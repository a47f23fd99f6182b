/*
 * Implements the framework's IUserPlugin for this channel by forwarding user and lifecycle events
 * to the shared ProxyPluginSDK singleton. Application startup, channel init, login, logout and
 * payment-related setup do real work there. Most other hooks either forward to empty methods or
 * have empty bodies here.
 */
package com.prilelor.mi.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.plugin.IUserPlugin;
import com.prilelor.mi.ProxyPluginSDK;

import org.json.JSONObject;

public class ProxyUserPlugin extends IUserPlugin {


	/**
	 * Constructing the plugin creates the singleton; ProxyPluginSDK takes its activity from
	 * JyslSDK in initChannelSDK, not from this argument.
	 */
	public ProxyUserPlugin(Activity activity) {
		ProxyPluginSDK.getInstance().init();
	}

	@Override
	public void attachBaseContext(Context paramContext) {
	}

	@Override
	public void applicationOnCreate(Context paramContext) {
		// Channel SDK initialization happens here with the given context, separately from
		// initChannelSDK.
		ProxyPluginSDK.getInstance().applicationOnCreate(paramContext);
	}

	@Override
	public void initPushSDK(Context paramContext) {
	}

	@Override
	public void initChannelSDK() {
		// Captures the host activity in ProxyPluginSDK and reports init result 1; login and
		// payment rely on this having run.
		ProxyPluginSDK.getInstance().initChannelSDK();
	}

	@Override
	public void login() {
		ProxyPluginSDK.getInstance().login();
	}

	@Override
	public void logout() {
		// Reports the cached uid and account as result 7 without calling the channel SDK.
		ProxyPluginSDK.getInstance().logout();
	}

	@Override
	public void CheckUpdateStart() {
		ProxyPluginSDK.getInstance().CheckUpdateStart();
	}

	@Override
	public void CheckUpdateFinish() {
		ProxyPluginSDK.getInstance().CheckUpdateFinish();
	}

	@Override
	public void ClickEnterGameButton() {
		ProxyPluginSDK.getInstance().ClickEnterGameButton();
	}

	/**
	 * Empty here and not forwarded to ProxyPluginSDK.
	 */
	@Override
	public void arriveRole() {
	}

	@Override
	public void createRole() {
		ProxyPluginSDK.getInstance().createRole();
	}

	@Override
	public void enterGame() {
		ProxyPluginSDK.getInstance().enterGame();
	}

	@Override
	public void roleUpLevel() {
		ProxyPluginSDK.getInstance().roleUpLevel();
	}

	@Override
	public void openIdCheck() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ProxyPluginSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {
		ProxyPluginSDK.getInstance().onStart();
	}

	@Override
	public void onPause() {
		ProxyPluginSDK.getInstance().onPause();
	}

	@Override
	public void onResume() {
		ProxyPluginSDK.getInstance().onResume();
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		ProxyPluginSDK.getInstance().onNewIntent(newIntent);
	}

	@Override
	public void onStop() {
		ProxyPluginSDK.getInstance().onStop();
	}

	@Override
	public void onDestroy() {
		ProxyPluginSDK.getInstance().onDestroy();
	}

	@Override
	public void onRestart() {
		ProxyPluginSDK.getInstance().onRestart();
	}

	@Override
	public boolean onBackPressed() {
		// ProxyPluginSDK returns false, so this plugin never consumes back presses.
		return ProxyPluginSDK.getInstance().onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void showFloat() {

	}

	@Override
	public void closeFloat() {

	}

	@Override
	public void showTips(boolean isShowTips) {

	}

	@Override
	public void showMarqueeView(JSONObject data) {

	}
}
