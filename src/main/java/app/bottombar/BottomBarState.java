/*
 * Holds five mutable floats named for the fab and its cradle, and passes 0 to the DateConverter
 * base.
 */
package app.bottombar;

import app.shape.DateConverter;

public class BottomBarState extends DateConverter implements Cloneable {
    public float fabMargin;
    public float fabRadius;
    public float cradleRadius;
    public float cradleTop;
    public float cradleLeft;

    protected BottomBarState() {
        super(0);
    }
}
