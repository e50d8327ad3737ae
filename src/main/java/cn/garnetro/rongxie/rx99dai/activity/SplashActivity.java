package cn.garnetro.rongxie.rx99dai.activity;

import android.Manifest;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SplashActivity extends RxAppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		RxPermissions.getInstance(RxApplication.getInstance().getApplicationContext())
				.request(Manifest.permission.ACCESS_COARSE_LOCATION, // 粗略位置
						Manifest.permission.ACCESS_FINE_LOCATION, // 精准位置
						Manifest.permission.READ_PHONE_STATE, // 手机状态
						Manifest.permission.WRITE_EXTERNAL_STORAGE) // 磁盘读写
				.delay(500, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {
						// 无论是否授权, 完成后跳转到主页面
						new IntentUtils.Builder(SplashActivity.this)
								.setTargetActivity(MainActivity.class)
								.build().startAndFinish(false);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
