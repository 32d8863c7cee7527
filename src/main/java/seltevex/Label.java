/*
 * A text holder plus two global int flags that are set when the class loads.
 */
package seltevex;

/**
 * A text a label entry shows. The two flags steer LabelGroup's loops: continueFlag is non-zero
 * and stopFlag zero, so every entry is handled and takes its own label.
 */
public class Label {
    /**
     * Mutable and may be null; nothing here checks it.
     */
    public String text;
    private static int continueFlag;
    private static int stopFlag;

    static {
        // The field is 0 when this block runs, so the branch always executes and continueFlag
        // starts at 1.
        if (continueFlag() == 0) {
            setContinueFlag(1);
        }
        // Set without a condition, overwriting whatever value it held.
        setStopFlag(0);
    }

    public Label(String text) {
        this.text = text;
    }

    public static int continueFlag() {
        return continueFlag;
    }

    public static void setContinueFlag(int value) {
        continueFlag = value;
    }

    public static int stopFlag() {
        return stopFlag;
    }

    public static void setStopFlag(int value) {
        stopFlag = value;
    }
}
