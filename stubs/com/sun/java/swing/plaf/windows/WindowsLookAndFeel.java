/*
 * Stand-in for the Windows JDK's com.sun.java.swing.plaf.windows.WindowsLookAndFeel, which the
 * Linux JDK lacks and which refuses to install on any other OS. It is the plain Metal look and
 * feel, so that OfficeLookAndFeel, which extends it, installs here. Only the members that
 * OfficeLookAndFeel uses are kept.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel {

    private static final long serialVersionUID = 1L;

    /**
     * The plain Metal theme adds no entries of its own after initComponentDefaults, so a subclass's
     * entries win (the default Ocean theme would put back its Tree and OptionPane icons).
     */
    @Override
    public UIDefaults getDefaults() {
        setCurrentTheme(new DefaultMetalTheme());
        return super.getDefaults();
    }

}
