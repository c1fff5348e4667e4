/*
 * Stand-in for RongCloud IMLib's MessageTag: names a MessageContent type on the wire. The value
 * is what registerMessageType maps back to the class when a message is decoded.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /**
     * Neither stored nor counted (commands).
     */
    int NONE = 0;
    /**
     * Stored, not counted as unread.
     */
    int ISPERSISTED = 1;
    /**
     * Stored and counted as unread.
     */
    int ISCOUNTED = 3;
    /**
     * A status message: delivered to those in the room, not stored.
     */
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
