package com.quanora.iloanlib.platform.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个按钮的选择对话框（左、右按钮），界面在代码中创建
 */
public class ChoiceDialog extends Dialog {

    public interface OnDialogButtonClickedListener {
        void onRightBtnClicked(android.view.View view);

        void onLeftBtnClicked(android.view.View view);
    }

    private final String content;
    private final String leftText;
    private final String rightText;
    private OnDialogButtonClickedListener listener;

    public ChoiceDialog(Activity activity, String content, String leftText, String rightText) {
        super(activity);
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(getContext());
        message.setText(content);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad, 0, pad);
        root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button left = new Button(getContext());
        left.setText(leftText);
        left.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftBtnClicked(v);
            }
        });
        Button right = new Button(getContext());
        right.setText(rightText);
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightBtnClicked(v);
            }
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnDialogButtonClickedListener(OnDialogButtonClickedListener listener) {
        this.listener = listener;
    }

    /**
     * 是否允许返回键关闭对话框
     */
    public void setCanceledOnKeyBack(boolean cancelable) {
        setCancelable(cancelable);
    }
}
