/*
 * Checks the DeepBlue tabbed pane delegate: the selected tab's fade, the rollover colour on the
 * tab under the mouse, and which content border edges are drawn for each tab placement. Each pane
 * holds three empty tabs at 300 by 200 and is never shown. Every check paints into a fresh image
 * through SwingDriver and reads pixels at positions taken from getBoundsAt.
 */
package com.dorritix.plaf.deepblue;

import static com.dorritix.plaf.deepblue.SwingDriver.*;
import static java.awt.event.MouseEvent.*;
import static javax.swing.SwingConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeepBlueTabbedPaneUITest {

  @BeforeAll
  static void install() throws Exception {
    metal("TabbedPaneUI", DeepBlueTabbedPaneUI.class.getName());
  }

  private static JTabbedPane pane(int placement) {
    JTabbedPane pane = new JTabbedPane(placement);
    pane.addTab("A", new JLabel());
    pane.addTab("B", new JLabel());
    pane.addTab("C", new JLabel());
    // This size sets the area that layout and painting use; it also fixes the 299 right column and
    // the 150 probe lines below.
    pane.setSize(300, 200);
    return pane;
  }

  private static int selectedColor() {
    return UIManager.getColor("TabbedPane.selected").getRGB();
  }

  /**
   * The colour near the top left corner of tab i's fill.
   */
  private static int fill(JTabbedPane pane, int i) {
    Rectangle r = pane.getBoundsAt(i);
    // Offsets 4,3 sit inside the tab on its fill, clear of the outline; each call paints anew, so
    // it sees the latest rollover state.
    return paint(pane).getRGB(r.x + 4, r.y + 3);
  }

  private static void moveTo(JTabbedPane pane, int i) {
    Rectangle r = pane.getBoundsAt(i);
    mouse(pane, MOUSE_MOVED, r.x + r.width / 2, r.y + r.height / 2);
  }

  @Test
  void selectedTabGetsTheGradientAndTheHoveredTabTheSelectedColour() {
    JTabbedPane pane = pane(TOP);
    assertTrue(pane.getUI() instanceof DeepBlueTabbedPaneUI);
    pane.setSelectedIndex(1);
    Rectangle r = pane.getBoundsAt(1);
    BufferedImage image = paint(pane);
    // lighter at the selected tab's own left edge
    assertTrue(red(image.getRGB(r.x + 4, r.y + 3)) > red(image.getRGB(r.x + r.width - 5, r.y + 3)));
    // Tab 2 is neither selected nor hovered, so its fill is its plain background.
    assertEquals(pane.getBackgroundAt(2).getRGB(), fill(pane, 2));

    moveTo(pane, 2);
    assertEquals(selectedColor(), fill(pane, 2));
  }

  @Test
  void rolloverFollowsTheMouseAndSkipsTheSelectedAndDisabledTabs() {
    JTabbedPane pane = pane(TOP);
    moveTo(pane, 1);
    assertEquals(selectedColor(), fill(pane, 1));
    moveTo(pane, 2);
    // Moving on must clear the previous tab's rollover, not only set the new one.
    assertNotEquals(selectedColor(), fill(pane, 1));
    assertEquals(selectedColor(), fill(pane, 2));
    moveTo(pane, 0);
    assertNotEquals(selectedColor(), fill(pane, 2));

    moveTo(pane, 1);
    // 150,150 lies in the content area below the top tabs, so no tab is under the mouse.
    mouse(pane, MOUSE_MOVED, 150, 150);
    assertNotEquals(selectedColor(), fill(pane, 1));
    moveTo(pane, 1);
    mouse(pane, MOUSE_EXITED, 350, 150);
    assertNotEquals(selectedColor(), fill(pane, 1));

    // A disabled tab and a disabled pane must both refuse rollover.
    pane.setEnabledAt(2, false);
    moveTo(pane, 2);
    assertNotEquals(selectedColor(), fill(pane, 2));
    pane.setEnabledAt(2, true);
    pane.setEnabled(false);
    moveTo(pane, 2);
    assertNotEquals(selectedColor(), fill(pane, 2));
  }

  /**
   * Scans a column and a row clear of the tabs, then the right edge: no bottom edge, and no edge in
   * the tab area.
   */
  @Test
  void contentBorderHasTopLeftAndRightEdgesBesideTheTabArea() {
    int light = UIManager.getColor("TabbedPane.highlight").getRGB();
    int dark = UIManager.getColor("TabbedPane.darkShadow").getRGB();
    for (int placement : new int[] {TOP, BOTTOM, LEFT, RIGHT}) {
      String where = "placement " + placement;
      JTabbedPane pane = pane(placement);
      BufferedImage image = paint(pane);
      // The union spans all three tabs, so its centre shows which side of the pane they sit on.
      Rectangle tabs = pane.getBoundsAt(0).union(pane.getBoundsAt(2));

      // The column at x 150 must hold exactly one painted pixel, the highlight-coloured top edge;
      // a bottom edge would add a second.
      List<Integer> column = painted(image, 150, 0, 0, 1);
      assertEquals(1, column.size(), where);
      assertEquals(light, image.getRGB(150, column.get(0)), where);

      List<Integer> row = painted(image, 0, 150, 1, 0);
      // The first and last painted points of row 150 are the left (light) and right (dark) border
      // edges.
      int left = row.get(0), right = row.get(row.size() - 1);
      assertEquals(light, image.getRGB(left, 150), where);
      assertEquals(dark, image.getRGB(right, 150), where);
      // With LEFT tabs the left edge lies past the tab strip, otherwise in column 0; the right
      // edge likewise lies in column 299 unless the tabs are on the RIGHT.
      assertTrue(placement == LEFT ? left > tabs.getCenterX() : left == 0, where);
      assertTrue(placement == RIGHT ? right < tabs.getCenterX() : right == 299, where);

      List<Integer> rightEdge = painted(image, right, 0, 0, 1);
      int top = rightEdge.get(0), bottom = rightEdge.get(rightEdge.size() - 1);
      // The right edge starts below the tabs for TOP and at 0 otherwise; it ends above the tabs
      // for BOTTOM and below the tab strip's bottom for the other placements.
      assertTrue(placement == TOP ? top > tabs.getCenterY() : top == 0, where);
      assertTrue(placement == BOTTOM ? bottom < tabs.getCenterY() : bottom > tabs.getMaxY(), where);
    }
  }

  /**
   * Where the line from x,y in steps of dx,dy across the image is painted.
   */
  private static List<Integer> painted(BufferedImage image, int x, int y, int dx, int dy) {
    List<Integer> at = new ArrayList<Integer>();
    // Steps until either coordinate leaves the image and returns step counts, which equal
    // coordinates here because every scan starts at 0 on its moving axis with a step of 1. Any
    // non-zero ARGB counts as painted, since a new image starts fully transparent.
    for (int i = 0; x + i * dx < image.getWidth() && y + i * dy < image.getHeight(); i++)
      if (image.getRGB(x + i * dx, y + i * dy) != 0)
        at.add(i);
    return at;
  }
}
