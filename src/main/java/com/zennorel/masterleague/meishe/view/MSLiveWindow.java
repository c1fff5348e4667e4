/*
 * Extends the SDK live window so that each instance applies a shared HDR display mode when it is
 * built. setLiveModel stores the mode in a single holder object. The four-argument constructor,
 * which the other three constructors chain to, reads that mode and passes it to setHDRDisplayMode.
 */
package com.zennorel.masterleague.meishe.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meicam.sdk.NvsLiveWindow;

public class MSLiveWindow extends NvsLiveWindow {

    /**
     * 使用静态内部类实现单例
     */
    public static class LiveModelHolder {
        /**
         * Starts at 0, so views built before any setLiveModel call get mode 0.
         */
        private int mode = 0;
        public static LiveModelHolder getInstance() {
            return InstanceHolder.instance;
        }

        public static class InstanceHolder{
            public static LiveModelHolder instance = new LiveModelHolder();
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        private LiveModelHolder(){}
    }
    /**
     * Only windows constructed after this call pick up the new mode; existing ones keep the value
     * read in their constructor.
     */
    public static void setLiveModel(int model){
        LiveModelHolder liveModelHolder = LiveModelHolder.getInstance();
        if (liveModelHolder != null){
            liveModelHolder.setMode(model);
        }
    }


    public MSLiveWindow(Context context) {
        this(context, null);
    }

    public MSLiveWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSLiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MSLiveWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LiveModelHolder liveModelHolder = LiveModelHolder.getInstance();
        if (liveModelHolder != null){
            setHDRDisplayMode(liveModelHolder.getMode());
        }
    }
}
