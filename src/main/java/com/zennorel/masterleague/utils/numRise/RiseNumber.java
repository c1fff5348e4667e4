/*
 * Contract for a view that animates its text up to a target number: setters return the view for
 * chaining, start runs it, and setOnEnd hears the finish.
 */
package com.zennorel.masterleague.utils.numRise;

/**
 * Describe: 数字上涨接口
 */
public interface RiseNumber {
    public RiseNumberTextView setFloatValue(float value);

    public RiseNumberTextView setIntValue(int value);

    public RiseNumberTextView setFloatValueFormatted(float value, boolean decimalFormat);

    public RiseNumberTextView setDuration(long duration);

    public void start();

    public void setOnEnd(RiseNumberTextView.OnEndListener listener);
}
