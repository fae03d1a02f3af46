/*
 * Stand-in for the Flutter engine's PlatformViewsController, whose views are not rebuilt: b
 * disposes its platform views, here counted.
 */
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int views;

    public static void b(PlatformViewsController controller) {
        controller.views = 0;
    }
}
