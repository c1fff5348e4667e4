package com.zennorel.masterleague.utils;

/**
 * Task-centre state shared by the screens. A tap on a task in MyIntegralActivity records the task
 * type and marks the matching task as pending; the screen that completes it sends taskStatus with
 * its request and clears its flag after success.
 */
public class TaskState {
    /** Browse tasks (essay, dynamic, course and image-text live detail screens). */
    public static boolean browseTask;
    public static boolean browseTaskPending;
    public static boolean pendingBrowseTask;
    public static boolean isBrowseTask;
    /** Comment tasks (essay and dynamic detail screens). */
    public static boolean commentTask;
    public static boolean commentTaskPending;
    /** Watch-live task (video live detail screen). */
    public static boolean dailyTaskPending;
    /** Publish-dynamic task (CreateDynamicActivity). */
    public static boolean publishTaskPending;
    public static boolean isDoingTask;
    /** Publish-essay task (SendEssayActivity, PreviewEssayActivity, SendEssaySelectTagActivity). */
    public static boolean hasTask;
    public static boolean isFromTask;
    /** Create-live task (CreatVideoLiveActivity). */
    public static boolean enabled;
    /** The task kinds chosen in the task centre. */
    public static boolean isWatchLiveTask;
    public static boolean isSendEssayTask;
    public static boolean isCreateDynamicTask;
    public static boolean isFollowTask;
    public static boolean isCreateLiveTask;
    /** The value sent as "taskStatus": the type of the task that was started. */
    public static int taskStatus;
    public static int status;
    public static int browseTaskStatus;
    public static int taskType;
    /** Whether the task centre was the last screen to start a task. */
    public static boolean fromTaskCenter;
    /** Whether the current main tab may start a task-centre action. */
    public static boolean state;

    public static void setState(boolean state) {
        TaskState.state = state;
    }

    public static void setFromTaskCenter(boolean fromTaskCenter) {
        TaskState.fromTaskCenter = fromTaskCenter;
    }
}
