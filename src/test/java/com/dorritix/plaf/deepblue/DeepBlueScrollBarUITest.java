/*
 * Checks the DeepBlue scroll bar delegate under headless Metal. Each bar must get its own delegate
 * instance, which paints a top-down fade and swaps the background between ToggleButton.select and
 * Button.background as the mouse enters, presses and leaves. Each test builds a fresh 16 by 400
 * bar that is laid out without a window. The tests drive it with SwingDriver events, then read
 * pixels or the delegate's private helper map.
 */
package com.dorritix.plaf.deepblue;

import static com.dorritix.plaf.deepblue.SwingDriver.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalScrollBarUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeepBlueScrollBarUITest {

  @BeforeAll
  static void install() throws Exception {
    metal("ScrollBarUI", DeepBlueScrollBarUI.class.getName());
  }

  private static JScrollBar bar() {
    JScrollBar bar = new JScrollBar();
    // SwingDriver.paint sizes its image from the bar, so an unsized bar would make BufferedImage
    // throw; doLayout then places the thumb and buttons for the 400-pixel height.
    bar.setSize(16, 400);
    bar.doLayout();
    return bar;
  }

  @Test
  void eachBarGetsItsOwnDelegateThatPaintsTheGradientAndRollsOver() {
    JScrollBar bar = bar();
    assertTrue(bar.getUI() instanceof DeepBlueScrollBarUI);
    assertNotSame(bar.getUI(), bar().getUI());

    // Thumb at the bottom, so the track above shows the black background under the gradient,
    // which fades down the whole bar.
    bar.setValue(90);
    bar.setBackground(Color.BLACK);
    BufferedImage image = paint(bar);
    // With a black background, red above 100 at y 100 can only come from the white fade; the 40
    // margin against y 300 shows the fade weakens downward.
    assertTrue(red(image.getRGB(8, 100)) > 100);
    assertTrue(red(image.getRGB(8, 100)) > red(image.getRGB(8, 300)) + 40);

    mouse(bar, MOUSE_ENTERED, 8, 100);
    assertEquals(UIManager.getColor("ToggleButton.select"), bar.getBackground());
    // x 30 lies outside the 16-pixel width, a real exit point.
    mouse(bar, MOUSE_EXITED, 30, 100);
    assertEquals(UIManager.getColor("Button.background"), bar.getBackground());
  }

  @Test
  void pressDragOutReleaseKeepsTheActiveColourUntilTheRelease() {
    JScrollBar bar = bar();
    mouse(bar, MOUSE_ENTERED, 8, 30);
    mouse(bar, MOUSE_PRESSED, 8, 30);
    // Leaving while pressed must keep the active colour; only the release restores
    // Button.background.
    mouse(bar, MOUSE_EXITED, 30, 30);
    assertEquals(UIManager.getColor("ToggleButton.select"), bar.getBackground());
    mouse(bar, MOUSE_RELEASED, 30, 30);
    assertEquals(UIManager.getColor("Button.background"), bar.getBackground());
  }

  @Test
  void disabledBarIgnoresEnteringAndLeaving() {
    JScrollBar bar = bar();
    Color before = bar.getBackground();
    bar.setEnabled(false);
    mouse(bar, MOUSE_ENTERED, 8, 30);
    assertSame(before, bar.getBackground());

    bar.setEnabled(true);
    mouse(bar, MOUSE_ENTERED, 8, 30);
    // Disabling after entering freezes the colour: the exit is ignored, so the hover colour stays.
    bar.setEnabled(false);
    mouse(bar, MOUSE_EXITED, 30, 30);
    assertEquals(UIManager.getColor("ToggleButton.select"), bar.getBackground());
  }

  @Test
  void uninstallAndLeavingTheHierarchyDropTheHelper() throws Exception {
    JScrollBar bar = bar();
    DeepBlueScrollBarUI ui = (DeepBlueScrollBarUI) bar.getUI();
    paint(bar);
    // The first paint creates one helper for this bar in the delegate's map; the ancestor removal
    // must empty the map again.
    assertEquals(1, helpers(ui).size());
    removeFromHierarchy(bar, ui);
    assertTrue(helpers(ui).isEmpty());

    paint(bar);
    // Replacing the UI must also empty the map and take the delegate off the bar's mouse and
    // ancestor listeners.
    bar.setUI(new MetalScrollBarUI());
    assertTrue(helpers(ui).isEmpty());
    assertFalse(Arrays.asList(bar.getMouseListeners()).contains(ui));
    assertFalse(Arrays.asList(bar.getAncestorListeners()).contains(ui));
  }
}
