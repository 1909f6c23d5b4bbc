/*
 * Thirteen theme colors; ThemeUtils stores and reads a choice by its declaration position.
 */
package ab.galtarex.utils;

public enum ThemeColor {
    BLUE,
    BLUE_GREY,
    BROWN,
    CYAN,
    DEEP_ORANGE,
    DEEP_PURPLE,
    GREEN,
    INDIGO,
    LIGHT_BLUE,
    PINK,
    PURPLE,
    RED,
    TEAL
}
