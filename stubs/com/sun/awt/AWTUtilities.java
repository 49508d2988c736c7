/*
 * Stand-in for com.sun.awt.AWTUtilities, removed in JDK 11. Only setWindowOpaque is kept; it does
 * the work with today's Window API, a background whose alpha is 0 for a non-opaque window.
 */
package com.sun.awt;

import java.awt.Color;
import java.awt.Window;

public final class AWTUtilities {

    private AWTUtilities() {
    }

    public static void setWindowOpaque(Window window, boolean isOpaque) {
        Color c = window.getBackground();
        if (c == null) {
            c = Color.white;
        }
        window.setBackground(new Color(c.getRed(), c.getGreen(), c.getBlue(), isOpaque ? 255 : 0));
    }
}
