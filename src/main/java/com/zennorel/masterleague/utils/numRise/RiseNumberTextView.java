/*
 * Animates a TextView's text from zero to a stored end value with a ValueAnimator, either as whole
 * numbers or as formatted floats. A setter stores the end value, resets the start to 0 and picks
 * the int or float path. setDuration and setOnEnd may come before start in any order. start
 * dispatches on valueType, and each update listener writes the current value, then on the last
 * frame clears runState and calls the end listener.
 */
package com.zennorel.masterleague.utils.numRise;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennorel.masterleague.utils.CommonUtils;

/**
 * Describe:数字上涨
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumber {
    /**
     * 1 while an animation runs and 0 otherwise; set by start and cleared by the update listeners
     * on the final frame.
     */
    private int runState = 0;

    private long duration = 1000;

    private static final int TYPE_INT = 1;

    private static final int TYPE_NONE = 0;

    /**
     * Any value other than TYPE_INT sends start down the float path, so an untouched view animates
     * as a float.
     */
    private int valueType = TYPE_INT + 1;

    private float startValue;

    private float endValue;

    /**
     * Only the float animation reads this: true gives two decimals, false none. setFloatValue
     * leaves it unchanged, so an earlier false still drops the decimals.
     */
    private boolean formatDecimal = true;

    private OnEndListener endListener = null;

    public interface OnEndListener {
        public void onEnd();
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView setFloatValue(float value) {
        System.out.println((value));
        this.endValue = value;
        this.valueType = TYPE_INT + 1;
        this.startValue = 0;
        return this;
    }

    @Override
    public RiseNumberTextView setIntValue(int value) {
        // The int is kept in the float field and cast back to int when the animation starts.
        this.endValue = value;
        this.valueType = TYPE_INT;
        startValue = 0;
        return this;
    }

    static final int DIGIT_LIMITS[] = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    /**
     * Counts the first limit the value does not exceed: 0 to 9 gives 1, 100 stops at 999 and gives
     * 3, Integer.MAX_VALUE reaches the last entry and gives 10, and a negative value gives 1.
     */
    static int countDigits(int value) {
        int digits = 0;
        while (value > DIGIT_LIMITS[digits]) {
            digits++;
        }
        return digits + 1;
    }

    @Override
    public RiseNumberTextView setFloatValueFormatted(float value, boolean decimalFormat) {
        this.endValue = value;
        this.formatDecimal = decimalFormat;
        this.valueType = TYPE_INT + 1;
        this.startValue = 0;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;

        return this;
    }

    public boolean isRunning() {
        return (this.runState == 1);
    }

    private void startFloatAnimation() {

        // startValue is always 0 here because every setter resets it.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.startValue, this.endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (formatDecimal) {

                    // The animated Float is turned into a string and parsed back to a double
                    // before the ##0.00 pattern formats it.
                    RiseNumberTextView.this.setText(CommonUtils.getDecimalFormat("##0.00").format(Double.parseDouble((animation.getAnimatedValue().toString()))));
                    // When the frame's text equals endValue's text, the display is rewritten from
                    // endValue itself.
                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue + "")) {
                        RiseNumberTextView.this.setText(CommonUtils.getDecimalFormat("##0.00").format(Double.parseDouble(endValue + "")));
                    }
                } else {
                    RiseNumberTextView.this.setText(CommonUtils.getDecimalFormat("##0").format(Double.parseDouble((animation.getAnimatedValue().toString()))));

                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue + "")) {
                        RiseNumberTextView.this.setText(CommonUtils.getDecimalFormat("##0").format(Double.parseDouble(endValue + "")));
                    }
                }

                // A fraction of 1 marks the final frame. Only then is runState cleared, so start
                // can run again, and the listener notified.
                if (animation.getAnimatedFraction() >= 1F) {
                    RiseNumberTextView.this.runState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }

            }

        });
        valueAnimator.start();
    }

    private void startIntAnimation() {
        // Both ends are cast to int, which truncates toward zero: an end value of 9.8 counts only
        // to 9.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt((int) this.startValue,
                (int) this.endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer frames, so the text is the plain whole number with no
                // formatting.
                RiseNumberTextView.this.setText(animation.getAnimatedValue().toString());

                if (animation.getAnimatedFraction() >= 1F) {
                    RiseNumberTextView.this.runState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }

            }

        });
        valueAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setOnEnd(OnEndListener listener) {
        this.endListener = listener;
    }

    @Override
    public void start() {
        // A call while runState is 1 is ignored, so repeated starts never stack parallel
        // animations.
        if (!isRunning()) {
            this.runState = 1;
            if (this.valueType == TYPE_INT) {
                startIntAnimation();
            } else {
                startFloatAnimation();
            }
        }
    }
}
