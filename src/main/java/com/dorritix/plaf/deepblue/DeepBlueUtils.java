/*
 * Paints a translucent white fade for the DeepBlue delegates and caches it as an ARGB image. The
 * image is rebuilt only when the width, height or direction changes. One instance holds one cached
 * image, so sharing it between components of different sizes would rebuild the image on every
 * paint. A static, Metal-coloured flush border sits beside it and keeps no state.
 */
package com.dorritix.plaf.deepblue;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Gradient helper; the delegates keep one per component. It holds the gradient it drew last as an
 * image and draws that image again while the size and direction stay the same.
 */
public class DeepBlueUtils {

  private BufferedImage m_gradient = null;
  private boolean m_horizontal = false;

  /**
   * Translucent white over 0,0,width,height, fading from the top to clear at the bottom.
   */
  public void drawGradient(Graphics g, int width, int height) {
    drawGradient(g, width, height, false);
  }

  /**
   * The same gradient, fading from the left to clear at the right.
   */
  public void drawHorizontalGradient(Graphics g, int width, int height) {
    drawGradient(g, width, height, true);
  }

  private void drawGradient(Graphics g, int width, int height, boolean horizontal) {
    // Zero or negative sizes draw nothing; BufferedImage would throw for them.
    if (width <= 0 || height <= 0)
      return;
    // A cached image is reused only when all three keys match; a 16x400 image first made vertical
    // is rebuilt for a 16x400 horizontal call, because m_horizontal differs.
    if (m_gradient == null || m_gradient.getWidth() != width || m_gradient.getHeight() != height
        || m_horizontal != horizontal) {
      m_gradient = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      m_horizontal = horizontal;
      Graphics2D g2 = m_gradient.createGraphics();
      // Alpha goes from 160 of 255 at 0,0 down to 0 at width,0 across or at 0,height down, so the
      // fill only lightens what lies under it.
      g2.setPaint(new GradientPaint(0, 0, new Color(255, 255, 255, 160),
          horizontal ? width : 0, horizontal ? 0 : height, new Color(255, 255, 255, 0)));
      g2.fillRect(0, 0, width, height);
      g2.dispose();
    }
    g.drawImage(m_gradient, 0, 0, null);
  }

  /**
   * Metal's flush 3D border: a dark shadow rectangle with a highlight rectangle one pixel in.
   */
  public static void drawFlush3DBorder(Graphics g, int x, int y, int w, int h) {
    // Translating lets the rectangles use local coordinates; the closing translate undoes it, so g
    // is left as it came in.
    g.translate(x, y);
    g.setColor(MetalLookAndFeel.getControlDarkShadow());
    g.drawRect(0, 0, w - 2, h - 2);
    g.setColor(MetalLookAndFeel.getControlHighlight());
    g.drawRect(1, 1, w - 2, h - 2);
    g.setColor(MetalLookAndFeel.getControl());
    // Short control-coloured diagonals at the bottom-left and top-right corners, where the two
    // offset rectangles meet.
    g.drawLine(0, h - 1, 1, h - 2);
    g.drawLine(w - 1, 0, w - 2, 1);
    g.translate(-x, -y);
  }
}
