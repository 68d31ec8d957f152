/*
 * A plain mutable holder; the length of pages is the step count a drawing screen pages through.
 */
package app.drawing.core.model;

/**
 * A drawing to copy: its name and the drawable ids of its steps, in order.
 */
public class DrawingItem {

    public String name;

    public int[] pages;

    public DrawingItem(String name, int[] pages) {
        this.name = name;
        this.pages = pages;
    }
}
