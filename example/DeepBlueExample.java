/*
 * Swaps DeepBlue delegates into Metal through UIManager, then builds a three-tab window on the
 * event thread so each delegate has something to paint. The scroll bar, tabbed pane and toggle
 * button entries are class names, which each component looks up by key when it is created. The two
 * slider thumb entries are icon objects made once, up front.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import com.dorritix.plaf.deepblue.OldStuff.DeepBlueIconFactory;

/**
 * Puts the DeepBlue pieces into UIManager on top of Metal and opens one window with a tab for the
 * scroll bars, the toggle buttons and the slider thumbs. After the build:
 * java -cp target/classes example/DeepBlueExample.java
 */
public class DeepBlueExample {

  public static void main(String[] args) throws Exception {
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    // The entries are put after Metal is set, and components look their UI up by key when they are
    // created, so only components built after this point get the DeepBlue delegates.
    UIManager.put("ScrollBarUI", "com.dorritix.plaf.deepblue.DeepBlueScrollBarUI");
    UIManager.put("TabbedPaneUI", "com.dorritix.plaf.deepblue.DeepBlueTabbedPaneUI");
    UIManager.put("ToggleButtonUI", "com.dorritix.plaf.deepblue.DeepBlueToggleButtonUI");
    UIManager.put("Slider.horizontalThumbIcon", DeepBlueIconFactory.getHorizontalSliderThumbIcon());
    UIManager.put("Slider.verticalThumbIcon", DeepBlueIconFactory.getVerticalSliderThumbIcon());
    // Swing components must be built on the event dispatch thread; main returns at once and the
    // frame's EXIT_ON_CLOSE ends the program.
    SwingUtilities.invokeLater(DeepBlueExample::show);
  }

  private static void show() {
    StringBuilder text = new StringBuilder();
    // A hundred long lines make the text taller and wider than the 480 by 360 frame, so the first
    // tab shows both scroll bars.
    for (int i = 1; i <= 100; i++)
      text.append("Line ").append(i).append(" of a text longer and wider than the window, so both scroll bars show\n");

    JToolBar toolBar = new JToolBar();
    toolBar.setRollover(true);
    // Bold starts selected, so the rollover tool bar shows selected and unselected toggle buttons
    // side by side.
    toolBar.add(new JToggleButton("Bold", true));
    toolBar.add(new JToggleButton("Italic"));
    toolBar.add(new JToggleButton("Underline"));
    JPanel buttons = new JPanel();
    buttons.add(new JToggleButton("Left"));
    buttons.add(new JToggleButton("Right"));
    JPanel toggle = new JPanel(new BorderLayout());
    toggle.add(toolBar, BorderLayout.NORTH);
    toggle.add(buttons, BorderLayout.CENTER);

    JPanel slider = new JPanel();
    slider.add(new JSlider(JSlider.HORIZONTAL));
    slider.add(new JSlider(JSlider.VERTICAL));

    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("Scroll", new JScrollPane(new JTextArea(text.toString())));
    tabs.addTab("Toggle", toggle);
    tabs.addTab("Slider", slider);

    JFrame frame = new JFrame("DeepBlue");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(tabs);
    frame.setSize(480, 360);
    frame.setVisible(true);
  }
}
