/*
 * Integer identifiers for array resources, one public static final constant per name, so callers
 * can pass a name rather than a raw number.
 */
package com.sylavel.comments;

public final class R$array {
    /**
     * Each titles constant is followed by its values counterpart with the next number, e.g.
     * 2130903047 for the color titles and 2130903048 for the color values.
     */
    public static final int captioning_color_selector_titles = 2130903047;
    public static final int captioning_color_selector_values = 2130903048;
    public static final int captioning_edge_type_selector_titles = 2130903049;
    public static final int captioning_edge_type_selector_values = 2130903050;
    public static final int captioning_font_size_selector_titles = 2130903051;
    public static final int captioning_font_size_selector_values = 2130903052;
    public static final int captioning_opacity_selector_titles = 2130903053;
    public static final int captioning_opacity_selector_values = 2130903054;
    public static final int captioning_preset_selector_titles = 2130903055;
    public static final int captioning_preset_selector_values = 2130903056;
    public static final int captioning_typeface_selector_titles = 2130903057;
    public static final int captioning_typeface_selector_values = 2130903058;
    /**
     * Stands apart from the captioning run, which ends at 2130903058.
     */
    public static final int exo_controls_playback_speeds = 2130903073;
}
