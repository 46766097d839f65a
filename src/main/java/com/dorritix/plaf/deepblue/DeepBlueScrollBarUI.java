package com.dorritix.plaf.deepblue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

/**
 * createUI returns a new instance per scroll bar, so the hover and click flags below belong to one
 * scroll bar only.
 */
public class DeepBlueScrollBarUI extends MetalScrollBarUI implements MouseListener, AncestorListener {

    /**
     * Maps each scroll bar to its gradient helper. Entries are dropped on uninstall and when the
     * component leaves its ancestor hierarchy.
     */
    private HashMap map = new HashMap();
    
    public static ComponentUI createUI(JComponent c) {
        return new DeepBlueScrollBarUI();
    }
	
	protected Color m_backgroundNormal = null;
	protected Color m_backgroundActive = null;

    public void installUI(JComponent c) {
		super.installUI(c);
        // Colors are read once at install, so later UIManager changes apply only after the UI is
        // installed again.
        m_backgroundNormal = UIManager.getColor("Button.background");
        m_backgroundActive = UIManager.getColor("ToggleButton.select");
        c.addMouseListener(this);
        c.addAncestorListener(this);
    }

    private void uninstallComponent(JComponent c) {
        map.remove(c);
    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        uninstallComponent(c);
        c.removeMouseListener(this);
        c.removeAncestorListener(this);
    }

    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        super.paintThumb(g, c, thumbBounds);
        // The helper is created on first paint, and created again if ancestorRemoved dropped the
        // entry.
        DeepBlueUtils du = (DeepBlueUtils) map.get(c);
        if (du == null) {
          du = new DeepBlueUtils();
          map.put(c, du);
        }
        // The gradient is sized to the whole scroll bar, not to thumbBounds.
        du.drawGradient(g, c.getWidth(), c.getHeight());
      }


    private boolean bMouseEntered = false;
    
	/**
	 * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		JComponent c = (JComponent)e.getComponent();
		if(!c.isEnabled()) { return; }
		
		bMouseEntered = false;
		
		// if we're still in the process of a click, don't change the color yet.  we'll
		// catch another mouseExited when the user releases the mouse button
		if(bClickInProgress) { return; }
		
	    c.setBackground(m_backgroundNormal);
        c.repaint();
	}
	
    /**
     * True between press and release; while set, mouseExited keeps the active background.
     */
    private boolean bClickInProgress = false;

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {

		bClickInProgress = false;
		
		// This handles the case where the mouse leaves the button but then the
		// button is clicked while it is not over the button.  This will cause
		// the button's color to be left as the active color, so we should change
		// it to the normal color
		if(!bMouseEntered) {
			// bClickInProgress is already false here, so mouseExited will not return early and
			// restores the normal color.
			mouseExited(e);
		}
		
	}
	/**
	 * @see java.awt.event.MouseListener#mousePressed(MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		bClickInProgress = true;
	}
    public void mouseClicked(MouseEvent e) {}
    /**
     * @see java.awt.event.MouseListener#mouseEntered(MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
		JComponent c = (JComponent)e.getComponent();
		if(!c.isEnabled()) { return; }
		
		bMouseEntered = true;
		
	    c.setBackground(m_backgroundActive);
        c.repaint();
    }
    public void ancestorAdded(AncestorEvent event) {}
    public void ancestorMoved(AncestorEvent event) {}
    public void ancestorRemoved(AncestorEvent event) {
        uninstallComponent(event.getComponent());
    }
}
