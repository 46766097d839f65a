/*
 * Static helpers that let the tests drive Swing delegates without a screen. They set Metal plus
 * one UIManager entry, paint a component into a transparent image and send it mouse events. They
 * can also fake the component's removal from a window and read a delegate's private map by
 * reflection.
 */
package com.dorritix.plaf.deepblue;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Uses the delegates the way a program and Swing do, headless: Metal with a UIManager entry,
 * mouse events dispatched to the component, painting into an image.
 */
public class SwingDriver {

  public static void metal(String key, Object value) throws Exception {
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    UIManager.put(key, value);
  }

  public static BufferedImage paint(JComponent c) {
    // The image takes the component's current size, so a component that was never sized gives 0,
    // and BufferedImage throws.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  public static int red(int rgb) {
    // Bits 16 to 23 of a packed ARGB int hold the red channel, 0 to 255.
    return (rgb >> 16) & 0xff;
  }

  public static void mouse(JComponent c, int id, int x, int y) {
    // dispatchEvent delivers the event at once to the component's mouse listeners, with time 0, no
    // modifiers and one click.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }

  /**
   * What Swing's ancestor notifier tells the listeners when a shown component leaves its window;
   * headless there is no window, so it is told directly.
   */
  public static void removeFromHierarchy(JComponent c, Object ui) {
    ((AncestorListener) ui).ancestorRemoved(new AncestorEvent(c, AncestorEvent.ANCESTOR_REMOVED, null, null));
  }

  /**
   * The delegate's private map of gradient helpers.
   */
  public static Map helpers(Object ui) throws Exception {
    // getDeclaredField looks only at the delegate's own class, so it throws NoSuchFieldException
    // if that class declares no field named map.
    Field map = ui.getClass().getDeclaredField("map");
    map.setAccessible(true);
    return (Map) map.get(ui);
  }
}
