/*
 * Holds mutable background edit state as public float fields with setters. Rotation and offset
 * start at 0 and size at 1. The one Offset object lives as long as its Background, so callers move
 * the background by changing dx and dy through getOffset rather than by replacing it.
 */
package com.iconlib.edit.studio.bean;

/** The background of an edited icon: its rotation, size and offset. */
public class Background {
    public float rotation;
    public float size = 1f;
    /**
     * Final, so every holder of getOffset shares this instance and sees each setDx or setDy.
     */
    public final Offset offset = new Offset();

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public Offset getOffset() {
        return offset;
    }

    /** How far the background is moved, as a share of the icon. */
    public static class Offset {
        public float dx;
        public float dy;

        public void setDx(float dx) {
            this.dx = dx;
        }

        public void setDy(float dy) {
            this.dy = dy;
        }
    }
}
