/*
 * View id resource constants. They are public static but not final, so they are not compile-time
 * constants. Code therefore reads each field at run time rather than having javac copy the value
 * in, and a later assignment would be seen by every reader.
 */
package androidx.core;

public final class R$id {
    public static int accessibility_action_clickable_span = 0x7f080006;
    public static int tag_accessibility_actions = 0x7f0800c5;
    public static int tag_accessibility_clickable_spans = 0x7f0800c6;
    public static int tag_accessibility_heading = 0x7f0800c7;
    public static int tag_accessibility_pane_title = 0x7f0800c8;
    public static int tag_compat_insets_dispatch = 0x7f0800c9;
    public static int tag_on_apply_window_listener = 0x7f0800ca;
    public static int tag_on_receive_content_listener = 0x7f0800cb;
    public static int tag_on_receive_content_mime_types = 0x7f0800cc;
    public static int tag_screen_reader_focusable = 0x7f0800cd;
    public static int tag_state_description = 0x7f0800ce;
    public static int tag_unhandled_key_event_manager = 0x7f0800d1;
    public static int tag_unhandled_key_listeners = 0x7f0800d2;
    public static int tag_window_insets_animation_callback = 0x7f0800d3;
}
