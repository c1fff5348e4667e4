/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.zennorel.masterleague.bean;

public class EssayDetailesCommentsBean {
}
