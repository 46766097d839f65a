/*
 * Paints a tabbed pane with a custom tab background and content border, plus a hover highlight on
 * tabs. installUI reads the selection color from UIManager and registers this object as mouse,
 * mouse-motion and ancestor listener on the pane. mouseMoved and mouseExited keep rolloverIndex
 * current and repaint the affected tab rectangles. paintTabBackground reads rolloverIndex to
 * choose the fill color. Each pane gets its own DeepBlueUtils in the map, created lazily while
 * painting and dropped on uninstall or removal from the hierarchy.
 */
package com.dorritix.plaf.deepblue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class DeepBlueTabbedPaneUI extends BasicTabbedPaneUI implements MouseMotionListener, MouseListener, AncestorListener {

  /**
   * Maps each tab pane to its DeepBlueUtils, which paintTabBackground creates on first use.
   */
  private HashMap map = new HashMap();
  
  public static ComponentUI createUI(JComponent c) {
    return new DeepBlueTabbedPaneUI();
  }

  private Color selectColor;

  public void installUI(JComponent c) {
    super.installUI(c);
    // Read once per install, so a later change to this UIManager key shows only after the UI is
    // reinstalled.
    selectColor = UIManager.getColor("TabbedPane.selected");
    c.addMouseMotionListener(this);
    c.addMouseListener(this);
    c.addAncestorListener(this);
  }

  /**
   * Handles the removal of a component from the list of components for which
   * we're painting a gradient.
   */
  private void uninstallComponent(JComponent c) {
    map.remove(c);
  }

  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);
    uninstallComponent(c);
    c.removeMouseMotionListener(this);
    c.removeMouseListener(this);
    c.removeAncestorListener(this);
  }
  
  /**
   * Works out the content area by taking the pane's insets and then removing the tab area on the
   * side given by tabPlacement. Then it paints the top, left and right edges of the border.
   */
  protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
    int width = tabPane.getWidth();
    int height = tabPane.getHeight();
    Insets insets = tabPane.getInsets();

    int x = insets.left;
    int y = insets.top;
    int w = width - insets.right - insets.left;
    int h = height - insets.top - insets.bottom;

    switch(tabPlacement) {
      case LEFT:
        // Example: with insets.left 2 and a tab area 60 wide, x becomes 62, and w then shrinks by
        // 60.
        x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
        w -= x - insets.left;
        break;
      case RIGHT:
        w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
        break;
      case BOTTOM:
        h -= calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
        break;
      case TOP:
      default:
        // Example: with insets.top 3 and a tab area 20 high, y becomes 23 and h loses 20.
        y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
        h -= y - insets.top;
    }

    // Paint content border
    paintContentBorderTopEdge(g, tabPlacement, selectedIndex, x, y, w, h);
    paintContentBorderLeftEdge(g, tabPlacement, selectedIndex, x, y, w, h);
    paintContentBorderRightEdge(g, tabPlacement, selectedIndex, x, y, w, h);
  }

  protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int width, int height, boolean isSelected) {
    // The hovered tab is filled with the same color as the selected tab. Every other tab keeps its
    // own per-tab background.
    if (isSelected || rolloverIndex==tabIndex) {
      g.setColor(selectColor);
    } else {
      g.setColor(tabPane.getBackgroundAt(tabIndex));
    }
    
    switch(tabPlacement) {
      case LEFT:
        g.fillRect(x + 1, y + 1, width - 2, height - 3);
        break;
      case RIGHT:
        g.fillRect(x, y + 1, width - 2, height - 3);
        break;
      case BOTTOM:
        g.fillRect(x + 1, y, width - 3, height - 1);
        break;
      case TOP:
      default:
        g.fillRect(x + 1, y + 1, width - 3, height - 1);
    }
    
    DeepBlueUtils du = (DeepBlueUtils) map.get(tabPane);
    if (du == null) {
      du = new DeepBlueUtils();
      map.put(tabPane, du);
    }
    if (isSelected) {
      // Moves the origin to the tab's corner so the gradient is drawn from (0,0) over width by
      // height. The origin is moved back afterwards, so later painting is not offset.
      g.translate(x,y);
      du.drawHorizontalGradient(g, width, height);
      g.translate(-x,-y);
    }
  }

  // Index of the tab currently under the mouse, or -1 if none
  int rolloverIndex = -1;

  public void mouseDragged(MouseEvent e) {}
  
  public void mouseMoved(MouseEvent e) {
    JTabbedPane pane = (JTabbedPane)e.getSource();
    if (!pane.isEnabled())
      return;
    int tabIndex = tabForCoordinate(pane, e.getX(), e.getY());
    
    // Repaints only when the tab under the pointer changes. tabForCoordinate gives -1 when the
    // pointer is over no tab.
    if (rolloverIndex != tabIndex) {
        if (rolloverIndex != -1) {
            int currentRolloverIndex = rolloverIndex;
            // Cleared before painting so the old tab redraws in its normal color. paintImmediately
            // makes it redraw at once instead of waiting for a queued repaint.
            rolloverIndex = -1;
            pane.paintImmediately(rects[currentRolloverIndex]);
        }

        if (tabIndex >= 0) {
            if (pane.isEnabledAt(tabIndex)) {
              // The selected tab never becomes the rollover tab. Returning here leaves
              // rolloverIndex at -1 after the old tab has been cleared.
              if (tabIndex==pane.getSelectedIndex()) return;
                rolloverIndex = tabIndex;
                pane.repaint(rects[rolloverIndex]);
            }
        }
    }
  }
    
  /**
   * When the pointer leaves the pane, the highlighted tab is cleared the same way as in
   * mouseMoved.
   */
  public void mouseExited(MouseEvent e) {
    if (rolloverIndex != -1) {
      int currentRolloverIndex = rolloverIndex;
      rolloverIndex = -1;
      tabPane.paintImmediately(rects[currentRolloverIndex]);
    }
  }
  
  public void mouseReleased(MouseEvent e) {}
  public void mousePressed(MouseEvent e) {}
  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
     
  public void ancestorAdded(AncestorEvent event) {}
  public void ancestorMoved(AncestorEvent event) {}
  public void ancestorRemoved(AncestorEvent event) {
      uninstallComponent(event.getComponent());
  }
}
