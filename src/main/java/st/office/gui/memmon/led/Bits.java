package st.office.gui.memmon.led;

/**
 * Dot maps of the LED cells. A map runs row by row, '@' for a lit dot: nine rows of six dots for
 * the digits, '-' and '+', nine rows of two for '.' and ':'. The last column of a digit stays dark
 * to part it from the next cell.
 */
public class Bits {
    private static final String[] DIGITS = {
        " @@@  " +
        "@   @ " +
        "@   @ " +
        "@  @@ " +
        "@ @ @ " +
        "@@  @ " +
        "@   @ " +
        "@   @ " +
        " @@@  ",

        "  @   " +
        " @@   " +
        "@ @   " +
        "  @   " +
        "  @   " +
        "  @   " +
        "  @   " +
        "  @   " +
        "@@@@@ ",

        " @@@  " +
        "@   @ " +
        "    @ " +
        "    @ " +
        "   @  " +
        "  @   " +
        " @    " +
        "@     " +
        "@@@@@ ",

        " @@@  " +
        "@   @ " +
        "    @ " +
        "    @ " +
        "  @@  " +
        "    @ " +
        "    @ " +
        "@   @ " +
        " @@@  ",

        "   @  " +
        "  @@  " +
        " @ @  " +
        "@  @  " +
        "@  @  " +
        "@@@@@ " +
        "   @  " +
        "   @  " +
        "   @  ",

        "@@@@@ " +
        "@     " +
        "@     " +
        "@@@@  " +
        "    @ " +
        "    @ " +
        "    @ " +
        "@   @ " +
        " @@@  ",

        "  @@  " +
        " @    " +
        "@     " +
        "@     " +
        "@@@@  " +
        "@   @ " +
        "@   @ " +
        "@   @ " +
        " @@@  ",

        "@@@@@ " +
        "    @ " +
        "    @ " +
        "   @  " +
        "   @  " +
        "  @   " +
        "  @   " +
        "  @   " +
        "  @   ",

        " @@@  " +
        "@   @ " +
        "@   @ " +
        "@   @ " +
        " @@@  " +
        "@   @ " +
        "@   @ " +
        "@   @ " +
        " @@@  ",

        " @@@  " +
        "@   @ " +
        "@   @ " +
        "@   @ " +
        " @@@@ " +
        "    @ " +
        "    @ " +
        "   @  " +
        " @@   "
    };

    private static final String MINUS =
        "      " +
        "      " +
        "      " +
        "      " +
        "@@@@@ " +
        "      " +
        "      " +
        "      " +
        "      ";

    private static final String PLUS =
        "      " +
        "      " +
        "  @   " +
        "  @   " +
        "@@@@@ " +
        "  @   " +
        "  @   " +
        "      " +
        "      ";

    private static final String POINT = "  " + "  " + "  " + "  " + "  " + "  " + "  " + "  " + "@ ";

    private static final String COLON = "  " + "  " + "@ " + "  " + "  " + "  " + "@ " + "  " + "  ";

    private static final String BLANK = MINUS.replace('@', ' ');

    /**
     * Returns the dot map of a character code; a blank map for ' ', 0 and any code without a
     * symbol.
     */
    public static char[] getSymbolForChar(int c) {
        if (c >= '0' && c <= '9') {
            return DIGITS[c - '0'].toCharArray();
        }
        switch (c) {
        case '-':
            return MINUS.toCharArray();
        case '+':
            return PLUS.toCharArray();
        case '.':
            return POINT.toCharArray();
        case ':':
            return COLON.toCharArray();
        default:
            return BLANK.toCharArray();
        }
    }
}
