package cn.garnetro.rongxie.rx99dai.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column option picker shown as a dialog at the bottom of the screen. With linkage the second
 * column lists the options belonging to the first column's current option. "确定" closes it and
 * reports the chosen indices (the third is always 0).
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker firstPicker;
    private final NumberPicker secondPicker;
    private ArrayList<T> firstItems = new ArrayList<>();
    private ArrayList<ArrayList<T>> secondItems = new ArrayList<>();
    private boolean linkage;
    private boolean cyclic = true;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setTextColor(0xff0063B0);
        header.addView(confirmView);

        LinearLayout columns = new LinearLayout(context);
        firstPicker = new NumberPicker(context);
        secondPicker = new NumberPicker(context);
        columns.addView(firstPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        columns.addView(secondPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.addView(header);
        root.addView(columns);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        firstPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (linkage) {
                fill(secondPicker, secondItems.get(newValue), 0);
            }
        });
        confirmView.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(firstPicker.getValue(), secondPicker.getValue(), 0);
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        firstItems = options1Items;
        secondItems = options2Items;
        this.linkage = linkage;
        setSelectOptions(0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        fill(firstPicker, firstItems, option1);
        fill(secondPicker, secondItems.get(linkage ? firstPicker.getValue() : 0), option2);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        firstPicker.setWrapSelectorWheel(cyclic);
        secondPicker.setWrapSelectorWheel(cyclic);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void fill(NumberPicker picker, List<T> items, int value) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // Displayed values must be cleared before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
    }
}
