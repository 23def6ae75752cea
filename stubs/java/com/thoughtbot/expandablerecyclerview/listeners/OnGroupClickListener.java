// A stand-in for thoughtbot's expandablerecyclerview on AndroidX, written for this build:
// told the flat position of a tapped group title; returns true if the group is now expanded.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
