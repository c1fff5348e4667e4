/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.zennorel.masterleague.bean;

public class BaseBean {
}
