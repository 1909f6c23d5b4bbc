package com.tools.screenshot.application;

/**
 * Empty class with no members.
 */
class DaggerAppComponent$1 {
}
