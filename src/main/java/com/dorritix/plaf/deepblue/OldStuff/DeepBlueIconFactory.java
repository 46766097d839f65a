/*
 * Provides horizontal and vertical slider thumb icons drawn with MetalLookAndFeel colors. Each
 * call to a getter returns a new icon object. paintIcon casts the component to JSlider and uses
 * its enabled and focus state to pick the colors. It draws an outline with a dividing line and
 * fills the two halves on either side of it.
 */
package com.dorritix.plaf.deepblue.OldStuff;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JSlider;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Factory that vends slider thumb <code>Icon</code>s painted with
 * <code>MetalLookAndFeel</code> colors.
 */
public class DeepBlueIconFactory {
  public static Icon getHorizontalSliderThumbIcon() {
    return new HorizontalSliderThumbIcon();
  }
  public static Icon getVerticalSliderThumbIcon() {
    return new VerticalSliderThumbIcon();
  }
  private static class HorizontalSliderThumbIcon implements Icon, Serializable, UIResource {
    
    public void paintIcon(Component c, Graphics g, int x, int y) {
      // The cast requires the icon to be painted on a JSlider. Any other component causes a
      // ClassCastException.
      JSlider slider = (JSlider) c;
      g.translate(x, y);

      ColorUIResource primaryColor = null;
      // The outline color depends on three states: enabled and focused, enabled and unfocused, or
      // disabled.
      if (slider.isEnabled()) {
        if (slider.hasFocus()) {
          primaryColor = MetalLookAndFeel.getPrimaryControlDarkShadow();
        } else {
          primaryColor = MetalLookAndFeel.getControlDarkShadow();
        }
      } else {
        primaryColor = MetalLookAndFeel.getControlShadow();
      }
      g.setColor(primaryColor);
      // drawRect covers width+1 by height+1 pixels, so 10 by 15 fills exactly the 11 by 16 area
      // that getIconWidth and getIconHeight report.
      g.drawRect(0, 0, 10, 15);
      g.drawLine(5, 1, 5, 14);

      ColorUIResource fillColor = null;
      if(slider.hasFocus()) {
        fillColor = MetalLookAndFeel.getPrimaryControl();
      } else {
        fillColor = MetalLookAndFeel.getControl();
      }
      g.setColor(fillColor);
      // The line at x=5 splits the inside. The two 4-pixel fills cover x 1 to 4 and x 6 to 9, so
      // the line stays visible.
      g.fillRect(1, 1, 4, 14);
      g.fillRect(6, 1, 4, 14);

      g.translate(-x, -y);
    }

    public int getIconWidth() {
      return 11;
    }

    public int getIconHeight() {
      return 16;
    }
  }
  private static class VerticalSliderThumbIcon implements Icon, Serializable, UIResource {

    public void paintIcon(Component c, Graphics g, int x, int y) {
      JSlider slider = (JSlider) c;
      // The origin is moved to (x, y) so that all drawing uses icon-relative coordinates. It is
      // restored at the end.
      g.translate(x, y);

      ColorUIResource primaryColor = null;
      if (slider.isEnabled()) {
        if (slider.hasFocus()) {
          primaryColor = MetalLookAndFeel.getPrimaryControlDarkShadow();
        } else {
          primaryColor = MetalLookAndFeel.getControlDarkShadow();
        }
      } else {
        primaryColor = MetalLookAndFeel.getControlShadow();
      }
      g.setColor(primaryColor);
      // This is the horizontal icon turned on its side: 16 wide, 11 high, with the dividing line
      // at y=5.
      g.drawRect(0, 0, 15, 10);
      g.drawLine(1, 5, 14, 5);

      ColorUIResource fillColor = null;
      if(slider.hasFocus()) {
        fillColor = MetalLookAndFeel.getPrimaryControl();
      } else {
        fillColor = MetalLookAndFeel.getControl();
      }
      g.setColor(fillColor);
      g.fillRect(1, 1, 14, 4);
      g.fillRect(1, 6, 14, 4);
      g.translate(-x, -y);
    }

    public int getIconWidth() {
      return 16;
    }

    public int getIconHeight() {
      return 11;
    }

  }
  public static boolean flag = false;
}
