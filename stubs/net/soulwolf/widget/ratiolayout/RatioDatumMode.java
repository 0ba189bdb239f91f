/* Stand-in for net.soulwolf.widget.ratiolayout.RatioDatumMode (not served): which side a RatioImageView keeps. */
package net.soulwolf.widget.ratiolayout;

public enum RatioDatumMode {
    /** No ratio: the view measures as a plain ImageView. */
    DATUM_AUTO,
    /** The width is kept and the height follows the ratio. */
    DATUM_WIDTH
}
