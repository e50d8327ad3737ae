/*
 * Collects pre-credit details on a form and returns them to the caller as activity result extras.
 * onCreate adds ten generated attribute fields to ll_attributes, fills the first two with sample
 * values, and wires the confirm button. Confirm hides the keyboard, requires a non-empty
 * second-mapping field, and then returns RESULT_OK with "secondMapping" and "attribute1" to
 * "attribute10".
 */
package com.quanora.iloanlib.platform.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanora.iloanlib.R;

/**
 * 填充预授信信息
 */
public class PreCreditMsgActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_creditmsg);
		LinearLayout attributesViews = (LinearLayout) findViewById(R.id.ll_attributes);
		// Fields are added at indexes 0 to 9, so the getChildAt lookups below and in the click
		// handler rely on these ten fields being the container's first children.
		for(int i = 0; i < 10; i++){
			EditText et = new EditText(PreCreditMsgActivity.this);
			et.setHint("attribute"+(i+1));
			attributesViews.addView(et, i);
		}
		EditText attributeEt_1 = (EditText) attributesViews.getChildAt(0);
		EditText attributeEt_2 = (EditText) attributesViews.getChildAt(1);
		
		attributeEt_1.setText("粤-B88888888");
		attributeEt_2.setText("示例大街88栋1888");
		
		final EditText secondMappingEt = (EditText) findViewById(R.id.second_mapping);
		
		View confirmBtn = findViewById(R.id.confirm_btn);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeSoftKeyBoard(PreCreditMsgActivity.this);
				String secondMapping = secondMappingEt.getText().toString();
				// An empty second mapping shows a toast and keeps the page open with no result
				// set.
				if(TextUtils.isEmpty(secondMapping)){
					Toast.makeText(PreCreditMsgActivity.this, "第二匹配项不能为空", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent();
					intent.putExtra("secondMapping", secondMapping);
					
					// Every attribute is sent, including empty ones, under a key whose number is
					// one higher than the child index, which matches its hint.
					for(int i = 0; i < 10; i++){
						EditText et = (EditText) attributesViews.getChildAt(i);
						String attribute = et.getText().toString();
						intent.putExtra("attribute"+(i+1), attribute);
					}
					
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	

	private void closeSoftKeyBoard(Context context) {
		// The window token comes from the focused view, so nothing is hidden when no view has
		// focus.
		if (((Activity) context).getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(((Activity) context)
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
