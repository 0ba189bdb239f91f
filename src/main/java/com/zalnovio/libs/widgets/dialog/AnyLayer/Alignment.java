package com.zalnovio.libs.widgets.dialog.AnyLayer;

/**
 * Placement of a popup relative to its target view.
 */
public class Alignment {

    /**
     * VERTICAL: the popup is placed above or below the target.
     */
    public enum Direction {
        VERTICAL
    }

    /**
     * ALIGN_RIGHT: the popup's right edge lines up with the target's.
     */
    public enum Horizontal {
        ALIGN_RIGHT
    }

    /**
     * BELOW: the popup's top touches the target's bottom.
     */
    public enum Vertical {
        BELOW
    }
}
