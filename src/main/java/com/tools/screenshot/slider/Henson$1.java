package com.tools.screenshot.slider;

/**
 * Empty class with no members or uses in the shown code.
 */
class Henson$1 {}
