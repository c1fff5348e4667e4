package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The course endpoints: course lists, a course's detail, recording a watched class,
 * paying for a course with master coins (the wallet's currency, which only a confirmed top-up
 * raises: Store.confirmTopUp).
 */
class CourseEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        // Published courses of one type, newest first; of one master when userId is given.
        server.on("/app/course/getCourseList", call -> {
            int type = call.intParam("courseType", 0), status = call.intParam("status", 2), master = call.intParam("userId", 0);
            List<Store.Course> found = new ArrayList<>();
            for (Store.Course course : store.courses) {
                if (course.courseType == type && course.status == status && (master == 0 || course.masterId == master)) {
                    found.add(0, course);
                }
            }
            Store.User viewer = call.user();
            return Endpoints.page(call, found, course -> {
                Store.CourseClass first = course.classes().get(0);
                Map<String, Object> row = course(call, store, course, viewer);
                row.putAll(map("allContentUrl", url(call, first.videoUrl), "courseClassId", first.id,
                        "viewTime", duration(first.seconds), "size", String.valueOf(first.sizeMb),
                        "chapterCount", "共" + course.classes().size() + "节"));
                return row;
            });
        });

        server.on("/app/course/getCourseDetail", call -> {
            Store.Course course = course(store, call.intParam("id", 0));
            Store.User viewer = call.user();
            List<Store.CourseClass> all = course.classes();
            int seconds = 0;
            for (Store.CourseClass courseClass : all) {
                seconds += courseClass.seconds;
            }
            Map<String, Object> detail = course(call, store, course, viewer);
            detail.putAll(map("introduction", course.introduction, "courseType", course.courseType,
                    "allCoverDetailUrl", call.base() + "/page/course-" + course.id + ".html", "viewTime", duration(seconds),
                    "courseClassId", all.get(0).id, "chapterCount", all.size(),
                    "isFollow", viewer != null && viewer.follows.contains(course.masterId) ? 1 : 0));
            if (course.courseType == 0) {
                detail.put("courseClass", courseClass(call, course, all.get(0), viewer));
            } else {
                List<Object> chapters = new ArrayList<>();
                for (Map.Entry<String, List<Store.CourseClass>> chapter : course.chapters.entrySet()) {
                    List<Object> classes = new ArrayList<>();
                    for (Store.CourseClass courseClass : chapter.getValue()) {
                        classes.add(courseClass(call, course, courseClass, viewer));
                    }
                    chapters.add(map("courseCalssTitle", chapter.getKey(), "childCourseClass", classes));
                }
                detail.put("courseClassList", chapters);
            }
            return data(detail);
        });

        // A class was played: the viewer has looked at it and counts among the course's learners.
        server.on("/app/course/userCourseBrower", call -> {
            int id = call.intParam("courseClassId", 0);
            Store.User viewer = call.user();
            for (Store.Course course : store.courses) {
                for (Store.CourseClass courseClass : course.classes()) {
                    if (courseClass.id == id) {
                        if (!courseClass.free && !course.open(viewer)) {
                            throw new Failure("请先购买课程");
                        }
                        if (viewer != null) {
                            courseClass.lookers.add(viewer.id);
                            course.viewers.add(viewer.id);
                        }
                        return map("message", "success");
                    }
                }
            }
            throw new Failure("课时不存在");
        });

        // Type 2 buys a course (aid) from its master (toUserId) with master coins; the live
        // payment (type 0) belongs to the live endpoints.
        server.on("/livePay/livePay", call -> {
            Store.User user = call.login();
            if (call.intParam("type", -1) != 2) {
                throw new Failure("不支持的支付类型");
            }
            Store.Course course = course(store, call.intParam("aid", 0));
            if (call.intParam("toUserId", 0) != course.masterId) {
                throw new Failure("收款人错误");
            }
            if (course.open(user)) {
                throw new Failure("您已购买该课程");
            }
            if (user.identityStatus != 1) {
                throw new Failure("未实名");
            }
            store.spend(user, course.lockPay, "课程消费", "课程");
            store.earn(store.users.get(course.masterId), course.lockPay, "课程收入", "课程").usernick = user.usernick;
            course.payers.add(user.id);
            return map("id", course.id, "message", "支付成功");
        });
    }

    private static Store.Course course(Store store, int id) throws Failure {
        Store.Course course = store.course(id);
        if (course == null || course.status != 2) {
            throw new Failure("课程不存在");
        }
        return course;
    }

    /** The fields a list row and the detail share. */
    private static Map<String, Object> course(ApiServer.Call call, Store store, Store.Course course, Store.User viewer) {
        Store.User master = store.users.get(course.masterId);
        return map("id", course.id, "masterId", course.masterId, "title", course.title, "lockPay", course.lockPay,
                "isPay", course.open(viewer) ? 1 : 0, "watchNumbers", course.viewers.size(),
                "allCoverUrl", url(call, course.coverUrl), "usernick", master.usernick,
                "headPortrait", url(call, master.headPortrait));
    }

    private static Map<String, Object> courseClass(ApiServer.Call call, Store.Course course, Store.CourseClass courseClass, Store.User viewer) {
        return map("id", courseClass.id, "courseId", course.id, "courseCalssTitle", courseClass.title,
                "allContentUrl", url(call, courseClass.videoUrl), "viewTime", duration(courseClass.seconds),
                "size", String.valueOf(courseClass.sizeMb), "isFree", courseClass.free || course.open(viewer) ? 1 : 0,
                "isLook", viewer != null && courseClass.lookers.contains(viewer.id) ? 1 : 0);
    }

    /** A length as the player shows it, mm:ss. */
    private static String duration(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
