package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.widgetview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a VerticalTabLayout: its title, drawn in the selected colour while the tab is
 * selected and in the normal colour otherwise.
 */
public class TabView extends TextView {

    public TabView(Context context, TabTitle title) {
        super(context);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(title.content);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{title.selectedColor, title.normalColor}));
    }

    /**
     * A tab's icon. No tab has one: adapters return null.
     */
    public static class TabIcon {
    }

    /**
     * A tab's badge. No tab has one: adapters return null.
     */
    public static class TabBadge {
    }

    public static class TabTitle {
        final String content;
        final int textSize;
        final int selectedColor;
        final int normalColor;

        TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int selectedColor = 0xff0063B0;
            private int normalColor = 0xff999999;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            /**
             * @param textSize in sp
             */
            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
