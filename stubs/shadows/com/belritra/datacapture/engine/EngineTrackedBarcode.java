// Stand-in for a tracked barcode of the native engine: an identifier and a location in frame coordinates that a test can move.
package com.belritra.datacapture.engine;

import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;

public final class EngineTrackedBarcode extends NativeTrackedBarcode {
    private final int identifier;
    private Quadrilateral location;

    public EngineTrackedBarcode(int identifier, Quadrilateral location) {
        this.identifier = identifier;
        this.location = location;
    }

    /** Moves the barcode, as the engine does when it tracks it into a new frame. */
    public void moveTo(Quadrilateral newLocation) {
        location = newLocation;
    }

    @Override
    public int getIdentifier() {
        return identifier;
    }

    @Override
    public Quadrilateral getPredictedLocationIgnoringLicense() {
        return location;
    }

    /** A corner, the middle of a side, or the centre of the location. */
    @Override
    public Point getAnchorPositionIgnoringLicense(Anchor anchor) {
        Point topLeft = location.getTopLeft();
        Point topRight = location.getTopRight();
        Point bottomRight = location.getBottomRight();
        Point bottomLeft = location.getBottomLeft();
        switch (anchor) {
            case TOP_LEFT:
                return topLeft;
            case TOP_CENTER:
                return middle(topLeft, topRight);
            case TOP_RIGHT:
                return topRight;
            case CENTER_LEFT:
                return middle(topLeft, bottomLeft);
            case CENTER_RIGHT:
                return middle(topRight, bottomRight);
            case BOTTOM_LEFT:
                return bottomLeft;
            case BOTTOM_CENTER:
                return middle(bottomLeft, bottomRight);
            case BOTTOM_RIGHT:
                return bottomRight;
            default:
                return middle(middle(topLeft, bottomRight), middle(topRight, bottomLeft));
        }
    }

    private static Point middle(Point a, Point b) {
        return new Point((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2);
    }
}
