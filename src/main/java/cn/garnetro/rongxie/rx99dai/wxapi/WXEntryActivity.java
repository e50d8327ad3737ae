/*
 * Activity that takes WeChat callbacks, inheriting all behavior from Umeng's WXCallbackActivity.
 */
package cn.garnetro.rongxie.rx99dai.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
