/*
 * Checks the DeepBlue toggle button delegate. All buttons must share one delegate instance, which
 * fades the fill downward and changes the background on hover to colours the delegate holds. In a
 * rollover tool bar, it must draw the fade and a flush border only on buttons that are selected or
 * recoloured. Buttons are 60 by 30 and never shown, and every check reads pixels from
 * SwingDriver.paint.
 */
package com.dorritix.plaf.deepblue;

import static com.dorritix.plaf.deepblue.SwingDriver.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeepBlueToggleButtonUITest {

  @BeforeAll
  static void install() throws Exception {
    metal("ToggleButtonUI", DeepBlueToggleButtonUI.class.getName());
  }

  private static JToggleButton button(boolean selected) {
    JToggleButton button = new JToggleButton();
    // The size gives paint a non-empty image; the probes at x 30, y 3 and y 26 lie inside it, near
    // the top and the bottom.
    button.setSize(60, 30);
    button.setSelected(selected);
    return button;
  }

  /**
   * True when the button's even fill is lighter at the top.
   */
  private static boolean gradient(JToggleButton button) {
    BufferedImage image = paint(button);
    // Compares red near the top and the bottom of the centre column; a fade from the top makes the
    // top value larger.
    return red(image.getRGB(30, 3)) > red(image.getRGB(30, 26));
  }

  @Test
  void sharedDelegatePaintsTheGradientAndRollsOver() {
    JToggleButton button = button(true);
    DeepBlueToggleButtonUI ui = (DeepBlueToggleButtonUI) button.getUI();
    // The same instance on another button shows the delegate is shared, unlike the scroll bar's.
    assertSame(ui, button(false).getUI());

    // A black select colour on the selected button means any red near the top comes from the fade
    // alone.
    ui.setSelectColor(Color.BLACK);
    BufferedImage image = paint(button);
    assertTrue(red(image.getRGB(30, 3)) > 100);
    assertTrue(red(image.getRGB(30, 26)) < 40);

    mouse(button, MOUSE_ENTERED, 30, 15);
    assertEquals(UIManager.getColor("ToggleButton.select"), button.getBackground());
    mouse(button, MOUSE_EXITED, 90, 15);
    assertEquals(UIManager.getColor("Button.background"), button.getBackground());
    ui.setRolloverColor(Color.RED);
    mouse(button, MOUSE_ENTERED, 30, 15);
    assertEquals(Color.RED, button.getBackground());

    // The delegate is shared across tests, so the colours changed here are put back for the tests
    // that follow.
    ui.setSelectColor(UIManager.getColor("ToggleButton.select"));
    ui.setRolloverColor(UIManager.getColor("ToggleButton.select"));
  }

  @Test
  void rolloverToolBarGivesOnlySelectedButtonsTheGradientAndAFlushBorder() {
    JToolBar toolBar = new JToolBar();
    toolBar.setRollover(true);
    JToggleButton selected = button(true);
    JToggleButton unselected = button(false);
    toolBar.add(selected);
    toolBar.add(unselected);

    assertTrue(gradient(selected));
    BufferedImage image = paint(selected);
    // The corner pixels match drawFlush3DBorder: dark shadow at 0,0 and the highlight one pixel
    // in.
    assertEquals(MetalLookAndFeel.getControlDarkShadow().getRGB(), image.getRGB(0, 0));
    assertEquals(MetalLookAndFeel.getControlHighlight().getRGB(), image.getRGB(1, 1));
    assertFalse(gradient(unselected));

    // another background than the normal one, as hovering gives
    unselected.setBackground(Color.GRAY);
    // A background other than Button.background counts as rolled over and brings the fade back.
    assertTrue(gradient(unselected));
    unselected.setBackground(UIManager.getColor("Button.background"));
    // Outside rollover mode every button gets the fade.
    toolBar.setRollover(false);
    assertTrue(gradient(unselected));
  }

  @Test
  void disabledButtonGetsNoRolloverAndARemovedOneLosesIt() throws Exception {
    JToggleButton button = button(false);
    button.setEnabled(false);
    mouse(button, MOUSE_ENTERED, 30, 15);
    assertEquals(UIManager.getColor("Button.background"), button.getBackground());

    button.setEnabled(true);
    paint(button);
    // After a paint, the delegate's map holds an entry for this button; removal must drop that
    // entry and reset the hover background.
    assertTrue(helpers(button.getUI()).containsKey(button));
    mouse(button, MOUSE_ENTERED, 30, 15);
    removeFromHierarchy(button, button.getUI());
    assertEquals(UIManager.getColor("Button.background"), button.getBackground());
    assertFalse(helpers(button.getUI()).containsKey(button));
  }
}
