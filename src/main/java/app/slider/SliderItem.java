/*
 * Mutable holder whose public imageUrl field is set after construction.
 */
package app.slider;

/**
 * One slide of the home slider, as the slider list's JSON gives it: the address of its image.
 */
public class SliderItem {
    public String imageUrl;
}
