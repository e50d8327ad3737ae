/*
 * Base for screens that carry a title bar. onCreate inflates the subclass layout, finds the
 * HeadView by the id the subclass supplies and tints it from PageUIInfo. The remaining methods
 * forward title, button and listener settings to that view. headView is only assigned in initView,
 * so the header setters must not be called before onCreate has run.
 */
package com.quanora.iloanlib.platform.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.quanora.iloanlib.api.PageUIInfo;
import com.quanora.iloanlib.platform.view.HeadView;

public abstract class BaseHeaderActiivity extends PABaseActivity{
	protected HeadView headView;//标题栏
	
	abstract protected int getLayoutResID();
	
	abstract protected int getHeadViewID();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		initView();
	}
	
	/**
	 * 初始化View
	 */
	protected void initView(){
		try {
			setContentView(getLayoutResID());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		headView = (HeadView) findViewById(getHeadViewID());
		try {
			// A blank or absent colour keeps the layout's own background. A string that
			// Color.parseColor rejects throws, and the catch absorbs it, leaving the colour
			// unchanged.
			String titleBarColor = PageUIInfo.getInstance().getTitleBarColor();
			if (!TextUtils.isEmpty(titleBarColor)) {
				headView.setBackgroundColor(Color.parseColor(titleBarColor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**************headview相关设置************/
	
	/**
	 * 设置标题
	 */
	protected void setHeaderTitle(String title){
		headView.setTitle(title);
	}
	
	/**
	 * 设置标题
	 */
	protected void setHeaderTitle(int title){
		headView.setTitle(getString(title));
	}
	
	/**
	 * 设置标题 图片
	 */
	protected void setHeaderTitleImg(int img){
		headView.setTitleImg(img);
	}
	
	/**
	 * 设置左边按钮icon
	 */
	public void setHeaderLeftIcon(int res){
		headView.setLeftIcon(res);
	}
	
	/**
	 * 设置左边按钮名称
	 */
	public void setHeaderLeftText(String text){
		headView.setLeftText(text);
	}
	
	/**
	 * 设置左边按钮名称
	 */
	public void setHeaderLeftText(int res){
		headView.setLeftText(getString(res));
	}
	
	/**
	 * 设置左边按钮不可见
	 */
	public void setHeaderLeftInvisiable(){
		headView.setLeftInvisiable();
	}
	
	/**
	 * 设置右边按钮icon
	 */
	public void setHeaderRightIcon(int res){
		headView.setRightIcon(res);
	}
	
	/**
	 * 设置右边按钮名称
	 */
	public void setHeaderRightText(String text){
		headView.setRightText(text);
	}
	
	/**
	 * 设置右边按钮名称
	 */
	public void setHeaderRightText(int res){
		headView.setRightText(getString(res));
	}
	
	/**
	 * 设置右边按钮不可见
	 */
	public void setHeaderRightInvisiable(){
		headView.setRightInvisiable();
	}
	
	/**
	 * 设置头部监听
	 */
	public void setHeaderClickedListener(HeadView.OnTitleBarClickListener headerClickedListener) {
		headView.setOnTitleBarClickListener(headerClickedListener);
	}
	

	/**
	 * 解决连点问题
	 */
	private long lastClickTime;
	/**
	 * Returns true when called less than 1000 ms after the last accepted call. Only accepted calls
	 * move lastClickTime: accepted at 5000, a call at 5600 gives true, and one at 6100 gives false
	 * and becomes the new base. A zero or negative gap, as after a clock change, counts as
	 * accepted.
	 */
	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if ( 0 < timeD && timeD < 1000) {     
		    return true;     
		}     
		lastClickTime = time;     
		return false;   
	}
	
	/**************headview相关设置 end************/

	
}
