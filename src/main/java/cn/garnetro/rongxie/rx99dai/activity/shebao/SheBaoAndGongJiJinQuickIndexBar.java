/*
 * A vertical index strip that draws a fixed list of 23 labels (a star, then letters) in
 * equal-height rows and reports the label under the finger to a listener. onSizeChanged derives
 * the row height and view width from the measured size, and both onDraw and onTouchEvent depend on
 * them. The touch handler records the touched row in selectedState, which onDraw reads to paint
 * that row white. The listener fires only when the touched row changes, so a drag reports each new
 * row once.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;

/**
 * 快速索引条
 * */
public class SheBaoAndGongJiJinQuickIndexBar extends View {

    // 索引字符
    private static final String[] indexLetters = {"☆","A", "B", "C", "D", "E", "F", "G", "H", "J",
            "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z",};
    private static final String[] indexLettersCopy = {"☆","A", "B", "C", "D", "E", "F", "G", "H", "J",
            "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z",};
    private Paint paint;
    private int viewWidth;
    private float itemHeight; // 每一个字母占用的高度
    /**
     * -1 means no row is selected; ACTION_UP resets it to this value.
     */
    private int selectedState = -1; // 选中条目

    /**
     * 用于绘制字母文本边界获取字母实际宽高
     * */
    Rect textBounds = new Rect();
    private Canvas canvas;
    private OnLetterUpdateListener listener;

    public SheBaoAndGongJiJinQuickIndexBar(Context context) {
        this(context, null);
    }

    public SheBaoAndGongJiJinQuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paint is built once and shared by every letter; its starting color is the same blue that
     * onDraw uses for unselected rows.
     */
    public SheBaoAndGongJiJinQuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(0x55, 0x88, 0xff));
        paint.setTextSize(DensityUtils.dp2px(context, 12.0f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;
        for(int i = 0; i < indexLetters.length; i++) {
            String text = indexLetters[i];
            // 测量字符串宽度
            float textWidth = paint.measureText(text) * 0.5f;
            // 获取文本边界
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Half of the glyph's real height is added to the row's vertical center so that the
            // baseline sits low enough for the text to look centered in its row.
            float textCenterHeight = textBounds.height() * 0.5f;
            // X值 = 整View宽度 * 0.5 - 文本一半宽度
            float textX = viewWidth * 0.5f - textWidth;
            // The color is set for every letter because the paint is shared; without the reset,
            // every letter drawn after the selected one would stay white.
            paint.setColor(i == selectedState ? Color.WHITE : Color.rgb(0x55, 0x88, 0xff));
            // 显示文本
            canvas.drawText(text, textX, itemHeight * 0.5f + textCenterHeight + itemHeight * i, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The touch Y is divided by the row height and truncated. With a height of 460 px,
                // each row is 20 px, so y = 45 gives 2.25, which becomes row 2, "B". The cast
                // truncates toward zero, so a y just above the top still maps to row 0.
                int downPos = (int)(event.getY() / itemHeight);
                // Rows past the last label are ignored, but the event is still consumed.
                if(downPos < 0 || downPos >= indexLetters.length) return true;
                if(downPos != selectedState) {
                    if(listener != null) listener.onLetterSelected(indexLetters[downPos]);
                    selectedState = downPos;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the selection. No listener call is made here.
                selectedState = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                int movePos = (int)(event.getY() / itemHeight);
                if(movePos < 0 || movePos >= indexLetters.length) return true;
                if(movePos != selectedState) {
                    if(listener != null) listener.onLetterSelected(indexLetters[movePos]);
                    selectedState = movePos;
                }
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture's MOVE
        // and UP events.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The measured height is used instead of the h argument. For example, 23 labels in 460 px
        // give 20 px per row.
        itemHeight = getMeasuredHeight() * 1.0f / indexLetters.length;
        viewWidth = getMeasuredWidth();
    }

    public interface OnLetterUpdateListener {

        void onLetterSelected(String letter);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }
}
