/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zennorel.masterleague.bean;

public class HomeLiveFocusOnVideoBean {
}
