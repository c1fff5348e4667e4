/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): whether the text
 * is shown in full (STATUS_EXPAND) or cut to its line count (STATUS_CONTRACT).
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
