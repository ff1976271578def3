/*
 * Untyped callback with any arguments; LiveVideoController returns its result as the touch-handled
 * flag.
 */
package com.belvoza.tomorrowmovies.listener;

public interface OnDoSthListener {

    boolean onDoSth(Object... objects);
}
