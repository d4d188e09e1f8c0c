package com.bradevex.mooken.widget.cslibrary.base;

/**
 * How a shadow looks: the sides it falls on (1 left, 2 top, 4 right, 8 bottom, 16 left-top,
 * 32 right-top, 64 right-bottom, 128 left-bottom, 256 left-top-bottom, 512 top-left-right,
 * 1024 right-top-bottom, 2048 bottom-left-right, anything else all four), its width, the corner
 * radius of the view and its colours from the view outwards.
 */
public class ShadowConfig {

    private final int direction;
    private final float shadowRadius;
    private final float cornerRadius;
    private final int[] shadowColors;

    public ShadowConfig(int direction, float shadowRadius, float cornerRadius, int[] shadowColors) {
        this.direction = direction;
        this.shadowRadius = shadowRadius;
        this.cornerRadius = cornerRadius;
        this.shadowColors = shadowColors;
    }

    public int getDirection() {
        return direction;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int[] getShadowColors() {
        return shadowColors;
    }

    /**
     * 0: the view keeps its own background.
     */
    public int getBackgroundColor() {
        return 0;
    }

    public boolean hasLeftShadow() {
        return (sides() & 1) != 0;
    }

    public boolean hasTopShadow() {
        return (sides() & 2) != 0;
    }

    public boolean hasRightShadow() {
        return (sides() & 4) != 0;
    }

    public boolean hasBottomShadow() {
        return (sides() & 8) != 0;
    }

    /**
     * The direction as a set of the four sides: 1 left, 2 top, 4 right, 8 bottom.
     */
    private int sides() {
        switch (direction) {
            case 1: case 2: case 4: case 8: return direction;
            case 16: return 1 | 2;
            case 32: return 4 | 2;
            case 64: return 4 | 8;
            case 128: return 1 | 8;
            case 256: return 1 | 2 | 8;
            case 512: return 2 | 1 | 4;
            case 1024: return 4 | 2 | 8;
            case 2048: return 8 | 1 | 4;
            default: return 15;
        }
    }
}
