/*
 * Paints toggle buttons with a gradient and swaps their background color on hover. One shared
 * instance serves every button, so the map keys per-button DeepBlueUtils by component. The color
 * fields are shared by all buttons. The mouse handlers set a button's background, and paint
 * compares that background with m_backgroundNormal to decide what to draw inside toolbars.
 */
package com.dorritix.plaf.deepblue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public class DeepBlueToggleButtonUI extends MetalToggleButtonUI implements MouseListener, AncestorListener {

  private HashMap map = new HashMap();

  /**
   * Returned for every button, so the color fields and listener callbacks are shared by all
   * buttons that use this UI.
   */
  private static final DeepBlueToggleButtonUI sharedInstance = new DeepBlueToggleButtonUI();
    
  public static ComponentUI createUI(JComponent c) {
      return sharedInstance;
  }

  protected Color m_backgroundNormal = null;
  protected Color m_backgroundActive = null;
  protected Color m_foregroundActive = null;

  /**
   * Each install reloads both colors from UIManager, which overwrites any value set earlier
   * through setRolloverColor.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    m_backgroundNormal = UIManager.getColor("Button.background");
    m_backgroundActive = UIManager.getColor("ToggleButton.select");
    c.addMouseListener(this);
    c.addAncestorListener(this);
  }

    public void setSelectColor(Color selectColor) {
      // Sets the selectColor field that this class inherits from MetalToggleButtonUI.
      this.selectColor = selectColor;
    }
    
    public void setRolloverColor(Color background) {
      this.m_backgroundActive = background;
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
    c.removeMouseListener(this);
    c.removeAncestorListener(this);
  }

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
    DeepBlueUtils du = (DeepBlueUtils) map.get(c);
    if (du == null) {
      du = new DeepBlueUtils();
      map.put(c, du);
    }

    // Compares by reference, so a hovered button, whose background was set to m_backgroundActive,
    // skips this branch and always gets the plain gradient.
    if ((c.getParent() instanceof JToolBar) && c.getBackground()==m_backgroundNormal) {
      // In a toolbar, a selected button that is not hovered gets the gradient plus a flush 3D
      // border. In a rollover toolbar, an unselected one gets no gradient.
      if (((JToggleButton)c).isSelected()) {
        du.drawGradient(g, c.getWidth(), c.getHeight());
        DeepBlueUtils.drawFlush3DBorder(g, 0,0,c.getWidth(), c.getHeight());
        return;
      } else if (((JToolBar) c.getParent()).isRollover()) return;
    }

    du.drawGradient(g, c.getWidth(), c.getHeight());
  }

  /**
   * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
   */
  public void mouseExited(MouseEvent e) {
    JComponent c = (JComponent)e.getComponent();
    // Unlike mouseEntered, this does not check whether the button is enabled. A disabled button is
    // still reset to the normal color.
    c.setBackground(m_backgroundNormal);
  }
  
  /**
   * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
   */
  public void mouseReleased(MouseEvent e) {}
  /**
   * @see java.awt.event.MouseListener#mousePressed(MouseEvent)
   */
  public void mousePressed(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}
    /**
     * @see java.awt.event.MouseListener#mouseEntered(MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
      JComponent c = (JComponent)e.getComponent();
      if (!c.isEnabled())
        return;
      c.setBackground(m_backgroundActive);
    }
    public void ancestorAdded(AncestorEvent event) {}
    public void ancestorMoved(AncestorEvent event) {}
    public void ancestorRemoved(AncestorEvent event) {
      JComponent c = event.getComponent();
      // The background is reset before the map entry is dropped, so a button put back into a
      // hierarchy does not keep a stale hover color.
      c.setBackground(m_backgroundNormal);
        uninstallComponent(c);
    }
}
