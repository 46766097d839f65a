/*
 * Checks the slider thumb icons. Metal sliders must pick them up from UIManager and paint them at
 * the expected size. Their outline and fill colours must follow the slider's enabled and focus
 * state. Thumbs are painted straight into images and found by scanning for pixels that are not
 * transparent.
 */
package com.dorritix.plaf.deepblue.OldStuff;

import static org.junit.jupiter.api.Assertions.*;
import static javax.swing.plaf.metal.MetalLookAndFeel.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSliderUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.dorritix.plaf.deepblue.SwingDriver;

class DeepBlueIconFactoryTest {

  @BeforeAll
  static void install() throws Exception {
    SwingDriver.metal("Slider.horizontalThumbIcon", DeepBlueIconFactory.getHorizontalSliderThumbIcon());
    // Put after metal has set the look and feel, beside the horizontal entry.
    UIManager.put("Slider.verticalThumbIcon", DeepBlueIconFactory.getVerticalSliderThumbIcon());
  }

  /**
   * The bounds of what Metal's slider paints as its thumb.
   */
  private static Rectangle thumb(JSlider slider) {
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    // The 100-pixel offset leaves room on all sides of the thumb rectangle of a slider that was
    // never laid out.
    g.translate(100, 100);
    ((BasicSliderUI) slider.getUI()).paintThumb(g);
    Rectangle bounds = null;
    // Joins every non-transparent pixel into one box; null would mean nothing was drawn.
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 200; y++)
        if (image.getRGB(x, y) != 0)
          bounds = bounds == null ? new Rectangle(x, y, 1, 1) : bounds.union(new Rectangle(x, y, 1, 1));
    return bounds;
  }

  @Test
  void metalSlidersPaintTheFactoryThumbs() {
    // The horizontal thumb is 11 wide by 16 high; the vertical one swaps the two.
    assertEquals(new Dimension(11, 16), thumb(new JSlider(JSlider.HORIZONTAL)).getSize());
    assertEquals(new Dimension(16, 11), thumb(new JSlider(JSlider.VERTICAL)).getSize());
  }

  /**
   * Paints the icon at 1,1 and reads its outline corners, its divider and its two fills.
   */
  private static void assertThumb(Icon icon, JSlider slider, Color line, Color fill) {
    int w = icon.getIconWidth(), h = icon.getIconHeight();
    // One spare pixel on each side; the icon is drawn at 1,1, so its corners land at 1,1 and w,h.
    BufferedImage image = new BufferedImage(w + 2, h + 2, BufferedImage.TYPE_INT_ARGB);
    icon.paintIcon(slider, image.createGraphics(), 1, 1);
    // Taller than wide means the horizontal-slider thumb, whose divider is checked at x 6 on the
    // half-height row; the vertical thumb's divider is checked at y 6 on the half-width column.
    boolean horizontal = w < h;
    assertEquals(line.getRGB(), image.getRGB(1, 1));
    assertEquals(line.getRGB(), image.getRGB(w, h));
    assertEquals(line.getRGB(), horizontal ? image.getRGB(6, h / 2) : image.getRGB(w / 2, 6));
    // 2,2 and w-1,h-1 are one pixel inside the outline, on the fill.
    assertEquals(fill.getRGB(), image.getRGB(2, 2));
    assertEquals(fill.getRGB(), image.getRGB(w - 1, h - 1));
  }

  @Test
  void thumbColoursFollowFocusAndEnabled() {
    JSlider plain = new JSlider();
    JSlider disabled = new JSlider();
    disabled.setEnabled(false);
    // Overriding hasFocus gives a focused slider without a window.
    JSlider focused = new JSlider() {
      public boolean hasFocus() {
        return true;
      }
    };
    for (Icon icon : new Icon[] {(Icon) UIManager.get("Slider.horizontalThumbIcon"), (Icon) UIManager.get("Slider.verticalThumbIcon")}) {
      // Plain sliders expect a dark shadow outline on a control fill, focused ones the primary
      // colours, and disabled ones a shadow outline on the same control fill.
      assertThumb(icon, plain, getControlDarkShadow(), getControl());
      assertThumb(icon, focused, getPrimaryControlDarkShadow(), getPrimaryControl());
      assertThumb(icon, disabled, getControlShadow(), getControl());
    }
  }
}
