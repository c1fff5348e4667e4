package com.zennorel.masterleague.edit.data;

import java.util.ArrayList;

/**
 * The clips being edited, shared by the edit screens: the clip list with the selected clip, and
 * clips waiting to be put in front of the list on the next export.
 */
public class MediaClipManager {
    private static final MediaClipManager instance = new MediaClipManager();
    private ArrayList<MediaClip> clipList = new ArrayList<>();
    private final ArrayList<MediaClip> prefixClipList = new ArrayList<>();
    private int selectedIndex;

    private MediaClipManager() {
    }

    public static MediaClipManager getInstance() {
        return instance;
    }

    /**
     * The list itself, so changes to its clips are shared.
     */
    public ArrayList<MediaClip> getClipList() {
        return clipList;
    }

    /**
     * A copy of the clip list, to build an export from without changing the list.
     */
    public ArrayList<MediaClip> getCurrentClipList() {
        return new ArrayList<>(clipList);
    }

    public void setClipList(ArrayList<MediaClip> clipList) {
        this.clipList = clipList == null ? new ArrayList<MediaClip>() : clipList;
    }

    public ArrayList<MediaClip> getPrefixClipList() {
        return prefixClipList;
    }

    public void clearPrefixClipList() {
        prefixClipList.clear();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
